package app.ui

import kotlinx.serialization.KSerializer
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder

/**
 * Primitive-array serializer for `byte[]`: decodes elements into a [ByteArrayBuilder] and encodes
 * them one by one through the [CompositeEncoder].
 */
class ByteArraySerializer(
    primitiveSerializer: KSerializer<Byte>
) : PrimitiveArraySerializer<Byte, ByteArray, ByteArrayBuilder>(primitiveSerializer) {

    override fun collectionSize(content: ByteArray): Int = content.size

    /**
     * Reads one [Byte] for [index], makes sure the builder has room and appends it.
     */
    override fun readElement(
        decoder: CompositeDecoder,
        index: Int,
        builder: ByteArrayBuilder,
        checkIndex: Boolean
    ) {
        val b = decoder.decodeByteElement(arrayDescriptor, index)
        // Capacity is ensured before the store, so position always indexes inside buffer.
        ArrayBuilders.ensureCapacity(builder)
        val buffer = builder.buffer
        val position = builder.position
        // The byte goes at the old position. For example, position 3 writes buffer[3] and leaves
        // position at 4.
        builder.position = position + 1
        buffer[position] = b
    }

    /**
     * Wraps [content] in a new [ByteArrayBuilder] positioned at its end, with capacity for at least 10 bytes.
     */
    override fun toBuilder(content: ByteArray): ByteArrayBuilder {
        val byteArrayBuilder = ByteArrayBuilder()
        byteArrayBuilder.buffer = content
        // Starting at content.size makes decoded bytes append after the existing ones.
        byteArrayBuilder.position = content.size
        byteArrayBuilder.ensureCapacity(10)
        return byteArrayBuilder
    }

    override fun empty(): ByteArray = ByteArray(0)

    /**
     * Writes the first [size] bytes of [content], each as its own element.
     */
    override fun writeContent(
        encoder: CompositeEncoder,
        content: ByteArray,
        size: Int
    ) {
        // Only the first size bytes are written, and size must not exceed content.size. When size
        // is 0, nothing is written.
        for (i in 0 until size) {
            val b = content[i]
            encoder.encodeByteElement(this.arrayDescriptor, i, b)
        }
    }

    companion object {
        /**
         * A shared instance built on ByteSerializer.
         */
        val instance: ByteArraySerializer = ByteArraySerializer(
            ByteSerializer
        )
    }
}
