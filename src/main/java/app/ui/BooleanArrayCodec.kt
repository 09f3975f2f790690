/*
 * Serializes a BooleanArray with kotlinx.serialization as a sequence of boolean elements. Decoding
 * appends each element to a growable BooleanArrayBuffer, and encoding writes the first size
 * entries of the array by index.
 */
package app.ui

import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder

internal object BooleanArrayCodec : PrimitiveArrayCodec<Boolean, BooleanArray, BooleanArrayBuffer>(BooleanCodec) {
    override fun BooleanArray.size(): Int = size

    override fun BooleanArray.toBuilder(): BooleanArrayBuffer {
        // Wrap the existing data and reserve room for at least 10 elements
        val builder = BooleanArrayBuffer()
        builder.buffer = this
        builder.position = size
        builder.ensureCapacity(10)
        return builder
    }

    override fun empty(): BooleanArray = BooleanArray(0)

    override fun readElement(decoder: CompositeDecoder, index: Int, builder: BooleanArrayBuffer, checkIndex: Boolean) {
        val value = decoder.decodeBooleanElement(descriptor, index)
        builder.ensureCapacity()
        // The value goes into the slot at position, and position then moves forward by one, so
        // decoded elements fill consecutive slots in order.
        builder.buffer[builder.position++] = value
    }

    override fun CompositeEncoder.writeContent(content: BooleanArray, size: Int) {
        for (i in 0 until size)
            // Only indices below size are written, so any entries at or past size are not encoded.
            encodeBooleanElement(descriptor, i, content[i])
    }
}
