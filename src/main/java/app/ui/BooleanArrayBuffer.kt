package app.ui

/** Growable BooleanArray behind the boolean-array serializer; position counts the filled slots. */
class BooleanArrayBuffer {
    var buffer: BooleanArray = BooleanArray(0)
    var position: Int = 0

    fun ensureCapacity(requiredCapacity: Int = position + 1) {
        if (buffer.size < requiredCapacity) buffer = buffer.copyOf(requiredCapacity.coerceAtLeast(buffer.size * 2))
    }
}
