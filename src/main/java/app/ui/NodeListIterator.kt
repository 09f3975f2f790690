/*
 * Walks the slots of nodes.array between startIndex and endIndex as a two-way list iterator,
 * casting each slot to Modifier.Node.
 */
package app.ui

import androidx.compose.ui.Modifier

class NodeListIterator(
    val nodes: NodeArrayRef,
    var index: Int = 0,
    val startIndex: Int = 0,
    val endIndex: Int = nodes.size,
) : ListIterator<Modifier.Node> {
    override fun hasNext(): Boolean = index < endIndex

    override fun next(): Modifier.Node = nodes.array[index++] as Modifier.Node

    /**
     * Counted from startIndex, so startIndex 2 with index 5 gives 3.
     */
    override fun nextIndex(): Int = index - startIndex

    override fun hasPrevious(): Boolean = index > startIndex

    override fun previous(): Modifier.Node = nodes.array[--index] as Modifier.Node

    override fun previousIndex(): Int = index - startIndex - 1
}
