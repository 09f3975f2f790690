package app.ui

/** The values of one key of a multimap as a list that writes through: a first value puts the key in, the last one out. */
open class KeyedListView(
    @JvmField val multimap: MapBackedMultimap,
    @JvmField val key: Any?,
    @JvmField val delegate: MutableList<Any?>,
    @JvmField val ancestor: KeyedListView?,
) : AbstractMutableList<Any?>() {
    override val size: Int get() = delegate.size

    override fun get(index: Int): Any? = delegate[index]

    override fun set(index: Int, element: Any?): Any? = delegate.set(index, element)

    override fun add(index: Int, element: Any?) {
        val wasEmpty = delegate.isEmpty()
        delegate.add(index, element)
        if (wasEmpty) multimap.map[key] = delegate
    }

    override fun removeAt(index: Int): Any? {
        val removed = delegate.removeAt(index)
        if (delegate.isEmpty()) multimap.map.remove(key)
        return removed
    }
}
