/*
 * Serializes arrays of unsigned longs by storing each element as a signed long through inline
 * element encoders, and grows decoded arrays through a ULongArrayBuffer builder. The base class
 * drives the calls: size, builder creation, element reads and content writes.
 */
@file:OptIn(ExperimentalUnsignedTypes::class)

package app.ui

import kotlinx.serialization.KSerializer
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder

class ULongArraySerializer(hb: KSerializer<*>) : PrimitiveArraySerializerBase(hb) {
    companion object {
        val INSTANCE = ULongArraySerializer(ULongElementSerializer)
    }

    override fun collectionSize(o: Any): Int {
        val ls = o as ULongArray
        return ls.size
    }

    override fun readElement(decoder: CompositeDecoder, index: Int, builder: Any, hasMore: Boolean) {
        val ulongBuilder = builder as ULongArrayBuffer
        // toULong and toLong reinterpret the 64 bits, so -1 read from the format becomes ULong max
        // and ULong max is written as -1.
        val value = decoder.decodeInlineElement(arrayDescriptor, index).decodeLong().toULong()

        // Capacity is ensured before each write, then position moves one past the new element.
        ulongBuilder.ensureCapacity()
        ulongBuilder.buffer[ulongBuilder.position++] = value
    }

    override fun toBuilder(o: Any): Any {
        val ls = o as ULongArray
        val builder = ULongArrayBuffer()
        builder.buffer = ls
        builder.position = ls.size
        builder.ensureCapacity(10)
        return builder
    }

    override fun empty(): Any {
        return ULongArray(0)
    }

    override fun serializeContent(encoder: CompositeEncoder, content: Any, size: Int) {
        val ls = content as ULongArray
        for (i1 in 0 until size) {
            (encoder as CompositeEncoder).encodeInlineElement(arrayDescriptor, i1).encodeLong(ls[i1].toLong())
        }
    }
}
