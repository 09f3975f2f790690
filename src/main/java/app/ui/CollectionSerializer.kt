/*
 * Base for serializers that decode a collection through a mutable builder. readCollection creates
 * a builder, reads every element index the decoder reports into it through readElement, then turns
 * the builder into the result with toResult.
 */
package app.ui

import kotlinx.serialization.KSerializer
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder

abstract class CollectionSerializer<Element, Collection, Builder> : KSerializer<Collection> {

    abstract fun builderSize(builder: Builder): Int
    abstract fun toBuilder(collection: Collection): Builder
    abstract fun createBuilder(): Builder
    abstract fun toResult(builder: Builder): Collection
    abstract fun readElement(decoder: CompositeDecoder, index: Int, builder: Builder, checkIndex: Boolean)
    abstract fun collectionIterator(collection: Collection): Iterator<Element>
    abstract fun collectionSize(collection: Collection): Int


    override fun deserialize(decoder: Decoder): Collection {
        return readCollection(decoder)
    }

    fun readCollection(decoder: Decoder): Collection {
        val builder = createBuilder()
        // Indexes are shifted by the builder's size at creation, so elements land after anything
        // it already holds; for an empty builder the shift is 0.
        val startIndex = builderSize(builder)

        val input = decoder.beginStructure(descriptor)
        while (true) {
            val index = input.decodeElementIndex(descriptor)
            // DECODE_DONE ends the loop, and endStructure must be called before the result is
            // built.
            if (index == CompositeDecoder.DECODE_DONE) break
            readElement(input, index + startIndex, builder, true)
        }
        input.endStructure(descriptor)
        return toResult(builder)
    }
}
