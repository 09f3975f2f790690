package app.ui

/** Growable ByteArray behind the byte-array serializer; position counts the filled slots. */
class ByteArrayBuilder {
    var buffer: ByteArray = ByteArray(0)
    var position: Int = 0

    fun ensureCapacity(requiredCapacity: Int = position + 1) {
        if (buffer.size < requiredCapacity) buffer = buffer.copyOf(requiredCapacity.coerceAtLeast(buffer.size * 2))
    }
}
