/*
 * Serializes CharArray values as lists of char elements. toBuilder puts an existing array in a
 * CharArrayBuilder with its current size and room for at least 10 chars. readElement decodes one
 * char and appends it, asking for capacity of size + 1 first. writeContent encodes the first size
 * chars, using each char's array index as its element index.
 */
package app.ui

import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder

object CharArraySerializer : PrimitiveArrayCodec<Char, CharArray, CharArrayBuilder>(CharSerializer) {
    override fun CharArray.size(): Int = size

    override fun CharArray.toBuilder(): CharArrayBuilder {
        val builder = CharArrayBuilder()
        builder.buffer = this
        builder.size = size
        builder.ensureCapacity(10)
        return builder
    }

    override fun empty(): CharArray = CharArray(0)

    override fun readElement(
        decoder: CompositeDecoder,
        index: Int,
        builder: CharArrayBuilder,
        checkIndex: Boolean
    ) {
        val element = decoder.decodeCharElement(descriptor, index)
        builder.ensureCapacity(builder.size + 1)
        builder.buffer[builder.size++] = element
    }

    override fun CompositeEncoder.writeContent(content: CharArray, size: Int) {
        for (i in 0 until size) {
            val element = content[i]
            encodeCharElement(descriptor, i, element)
        }
    }
}
