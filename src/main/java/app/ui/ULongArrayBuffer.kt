@file:OptIn(ExperimentalUnsignedTypes::class)

package app.ui

/** Growable ULongArray behind the unsigned-long-array serializer; position counts the filled slots. */
class ULongArrayBuffer {
    var buffer: ULongArray = ULongArray(0)
    var position: Int = 0

    fun ensureCapacity(requiredCapacity: Int = position + 1) {
        if (buffer.size < requiredCapacity) buffer = buffer.copyOf(requiredCapacity.coerceAtLeast(buffer.size * 2))
    }
}
