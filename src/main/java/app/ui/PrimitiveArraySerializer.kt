/*
 * Declares the per-type steps a primitive-array serializer needs: measuring content, turning
 * content into a builder, reading one element into a builder, writing content and making an empty
 * array. Subclasses supply all five steps.
 */
package app.ui

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder

/** Steps of a primitive-array serializer: element type E, array A, builder B. */
abstract class PrimitiveArraySerializer<E, A, B>(primitiveSerializer: KSerializer<E>) {
    /**
     * Built once at construction from the element serializer's descriptor.
     */
    @JvmField val arrayDescriptor: SerialDescriptor = primitiveArrayDescriptor(primitiveSerializer.descriptor)

    abstract fun collectionSize(content: A): Int
    abstract fun readElement(decoder: CompositeDecoder, index: Int, builder: B, checkIndex: Boolean)
    abstract fun toBuilder(content: A): B
    abstract fun empty(): A
    abstract fun writeContent(encoder: CompositeEncoder, content: A, size: Int)
}
