package app.ui

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor

/** A collection serializer's steps on its builder: create, size, insert, convert to and from the collection. */
abstract class ListLikeSerializer(@JvmField val elementSerializer: KSerializer<*>) {
    abstract val descriptor: SerialDescriptor
    abstract fun builderSize(builder: Any?): Int
    abstract fun toBuilder(toResult: Any?): Any?
    abstract fun emptyBuilder(): Any
    abstract fun iterator(collectionSize: Any?): Iterator<*>
    abstract fun insertElement(index: Int, builder: Any?, element: Any?)
    abstract fun collectionSize(collection: Any?): Int
    abstract fun toResult(builder: Any?): Any
}
