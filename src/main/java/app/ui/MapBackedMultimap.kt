package app.ui

/** A multimap kept as a map from each key to the collection of its values. */
abstract class MapBackedMultimap(@JvmField val map: MutableMap<Any?, MutableCollection<Any?>>) {
    @JvmField var cachedMap: Map<*, *>? = null

    abstract fun createMap(): Map<*, *>
    abstract fun asMap(): Map<*, *>
    abstract fun createCollection(): MutableCollection<Any?>
    abstract fun wrapCollection(collection: Collection<*>, key: Any?): Collection<*>

    /** The values of key, as a view that writes through (empty when the key has none). */
    open fun get(key: Any?): Collection<*> = wrapCollection(map[key] ?: createCollection(), key)
}
