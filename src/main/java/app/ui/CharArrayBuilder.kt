/*
 * Keeps characters in a growable buffer that at least doubles when too small, and copies out only
 * the first size characters.
 */
package app.ui

class CharArrayBuilder : AbstractCharArrayBuilder() {
    var size: Int = 0
    lateinit var buffer: CharArray

    override fun length() = size
    override fun ensureCapacity(index: Int) {
        if (buffer.size < index) {
            buffer = buffer.copyOf(maxOf(2 * buffer.size, index))
        }
    }

    override fun toArray(): CharArray = buffer.copyOf(size)
}
