/*
 * The iterator registers as a ModificationListener so that the map can report each removal. It
 * then repairs its cursor and end bound before the next call to next.
 */
package app.ui

/**
 * Walks a LinkedEntryMap's chain from start to expectedEnd (kind 0 forward, else backward) and
 * stays valid when nodes are removed meanwhile.
 */
class MapIterator(start: MapNode?, private var expectedEnd: MapNode?, @JvmField val kind: Int) :
    Iterator<MapNode>, ModificationListener {
    /**
     * Holds the node that next will return; null once iteration is over.
     */
    private var nextNode: MapNode? = start

    override fun hasNext(): Boolean = nextNode != null

    override fun next(): MapNode {
        val result = nextNode ?: throw NoSuchElementException()
        // The advance is computed right after the result is taken, so the end node itself is still
        // returned. For A-B-C from A to C, the calls yield A, B and C, then stop.
        nextNode = advance()
        return result
    }

    override fun onRemove(node: MapNode) {
        if (expectedEnd === node && node === nextNode) {
            nextNode = null
            expectedEnd = null
        }
        // When the end node is removed, the bound moves one step back toward the start, so
        // iteration stops at the node before it.
        if (expectedEnd === node) expectedEnd = backward(node)
        // Advancing from a removed node reads that node's own link, so the link must still be set
        // when onRemove is called.
        if (nextNode === node) nextNode = advance()
    }

    private fun advance(): MapNode? {
        val current = nextNode
        // A null end bound ends the walk at once, and this is how the double-removal case above
        // stops it.
        return if (current === expectedEnd || expectedEnd == null || current == null) null else forward(current)
    }

    private fun forward(node: MapNode): MapNode? = if (kind == 0) node.next else node.previous

    private fun backward(node: MapNode): MapNode? = if (kind == 0) node.previous else node.next
}
