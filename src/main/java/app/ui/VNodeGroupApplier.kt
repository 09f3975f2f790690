/*
 * Applies composition changes to a tree of vector nodes, inserting children only bottom up into
 * GroupNode parents. Every change that alters a group's children ends by invalidating that group
 * so it is redrawn.
 */
package app.ui

import androidx.compose.runtime.AbstractApplier

/**
 * Applier that attaches vector nodes to their parent group, bottom up.
 */
class VNodeGroupApplier(root: VectorNode) : AbstractApplier<VectorNode>(root) {
    override fun insertTopDown(index: Int, instance: VectorNode) {
        // Ignore insertTopDown since this applier inserts bottom up.
    }

    val VectorNode.group: GroupNode
        get() {
            // Any non-group current node makes insert, remove and move fail with
            // IllegalStateException.
            return this as? GroupNode ?: error("Cannot only insert VNode into Group")
        }

    override fun insertBottomUp(index: Int, instance: VectorNode) {
        val group = current.group
        val children = group.children
        // An index inside the list replaces the child already there; only an index at or past the
        // end appends.
        if (index < children.size) {
            children[index] = instance
        } else {
            children.add(instance)
        }
        instance.attachListener(group.invalidateListener)
        group.invalidate()
    }

    override fun remove(index: Int, count: Int) {
        current.group.remove(index, count)
    }

    override fun move(from: Int, to: Int, count: Int) {
        val node = current.group
        val nodes = node.children
        if (from > to) {
            repeat(count) {
                val n = nodes.removeAt(from)
                nodes.add(to + it, n)
            }
        } else {
            // Removing shifts later children down, so each one goes to to - 1; e.g. [A,B,C,D] with
            // move(0, 3, 2) gives [B,C,A,D] then [C,A,B,D].
            repeat(count) {
                val n = nodes.removeAt(from)
                nodes.add(to - 1, n)
            }
        }
        node.invalidate()
    }

    override fun onClear() {
        val group = root.group
        // Clearing always empties the root group, not the current node.
        group.remove(0, group.children.size)
    }
}
