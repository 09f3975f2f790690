/*
 * A growable long array whose valid entries are the first size elements. When it grows, the new
 * length is at least double the old one.
 */
package app.ui

class LongArrayBuffer : PrimitiveArrayBuffer() {
    lateinit var data: LongArray
    override var size: Int = 0

    override fun toArray(): Any {
        return data.copyOf(size)
    }

    override fun ensureCapacity(index: Int) {
        if (data.size < index) {
            data = data.copyOf(maxOf(index, data.size * 2))
        }
    }
}
