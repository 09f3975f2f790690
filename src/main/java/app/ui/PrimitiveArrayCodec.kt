package app.ui

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder

/** Steps of a primitive-array serializer on its array (receiver) and builder: element type E, array A, builder B. */
abstract class PrimitiveArrayCodec<E, A, B>(primitiveSerializer: KSerializer<E>) {
    val descriptor: SerialDescriptor = primitiveArrayDescriptor(primitiveSerializer.descriptor)

    abstract fun A.size(): Int
    abstract fun A.toBuilder(): B
    abstract fun empty(): A
    abstract fun readElement(decoder: CompositeDecoder, index: Int, builder: B, checkIndex: Boolean)
    abstract fun CompositeEncoder.writeContent(content: A, size: Int)
}
