/*
 * Iterates a collection's entries without offering removal, casting each element to
 * CollectionEntry as it is returned.
 */
package app.ui

class ReadOnlyIterator(source: EntryCollection) : Iterator<CollectionEntry> {
    override fun hasNext(): Boolean {
        return this.delegate.hasNext()
    }

    override fun next(): CollectionEntry {
        return this.delegate.next() as CollectionEntry
    }

    private val delegate: Iterator<*> = source.entries.iterator()
}
