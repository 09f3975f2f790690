/*
 * Collects booleans into a growable array, where position counts the filled slots and toResult
 * returns a copy trimmed to that count.
 */
package app.ui

class BooleanArrayBuilder : ArrayBuilder() {
    lateinit var buffer: BooleanArray
    @JvmField var position: Int = 0

    override fun toResult(): Any {
        val zs = buffer.copyOf(position)
        return zs
    }

    override val builderSize: Int
        get() = position

    override fun makeByteTransformer(requiredCapacity: Int) {
        val a = buffer
        if (a.size < requiredCapacity) {
            // Growth at least doubles the buffer: a size of 4 that needs 5 becomes 8, while a need
            // of 20 gives 20.
            val zs = a.copyOf(requiredCapacity.coerceAtLeast(a.size * 2))
            buffer = zs
        }
    }
}
