package app.ui

/** A collection serializer's steps on its builder: create, size, insert, convert to and from the collection. */
abstract class ListLikeSerializer(@JvmField val elementSerializer: ElementSerializer) {
    abstract val descriptor: TypeDescriptor
    abstract fun builderSize(builder: Any?): Int
    abstract fun toBuilder(toResult: Any?): Any?
    abstract fun emptyBuilder(): Any
    abstract fun iterator(collectionSize: Any?): Iterator<*>
    abstract fun insertElement(index: Int, builder: Any?, element: Any?)
    abstract fun collectionSize(collection: Any?): Int
    abstract fun toResult(builder: Any?): Any
}
