package app.ui

/** A map builder (PersistentHashMapBuilder) whose entries its iterators walk. */
class ac2(@JvmField val map: MutableMap<Any?, Any?> = mutableMapOf())

/** One level of a walk through a map builder's trie (TrieNodeBaseIterator). */
open class um3

/** A trie level that hands out mutable entries of [parentIterator]'s map (TrieNodeMutableEntriesIterator). */
class wm3(@JvmField val parentIterator: MapEntryIterator) : um3()

/**
 * The walk over a map builder's entries (PersistentHashMapBuilderBaseIterator) along [path];
 * [f] tells whether an entry is left, and remove() takes the last one out of the builder.
 */
class bc2(@JvmField val builder: ac2, @JvmField val path: Array<um3>) : MutableIterator<Any?> {
    private val entries = builder.map.entries.iterator()

    val f: Boolean get() = entries.hasNext()

    override fun hasNext(): Boolean = f

    override fun next(): Any? = entries.next()

    override fun remove() = entries.remove()
}
