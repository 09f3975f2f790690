/*
 * Holds the same five steps as PrimitiveArraySerializer, but with Any in place of the type
 * parameters. Implementations must cast arrays and builders themselves, so a wrong cast fails only
 * at run time.
 */
package app.ui

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder

/** Steps of a primitive-array serializer whose arrays and builders are passed untyped. */
abstract class PrimitiveArraySerializerBase(primitiveSerializer: KSerializer<*>) {
    /**
     * Derived once, when an instance is constructed, from the element serializer's descriptor.
     */
    @JvmField val arrayDescriptor: SerialDescriptor = primitiveArrayDescriptor(primitiveSerializer.descriptor)

    abstract fun collectionSize(o: Any): Int
    abstract fun readElement(decoder: CompositeDecoder, index: Int, builder: Any, hasMore: Boolean)
    abstract fun toBuilder(o: Any): Any
    abstract fun empty(): Any
    abstract fun serializeContent(encoder: CompositeEncoder, content: Any, size: Int)
}
