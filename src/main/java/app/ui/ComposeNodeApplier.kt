/*
 * Applies tree edits to LayoutNode trees. Inserts, moves and range removals act on the current
 * target node, while clear and end-of-changes act on the root, whose owner, if attached, is told
 * when an apply pass ends.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.ui

import androidx.compose.ui.node.LayoutNode

class ComposeNodeApplier(target: Any?) : TargetApplier(target) {
    override fun insertTop(index: Int, instance: Any?) {
        val node = instance as LayoutNode
        (target as LayoutNode).insertAt(index, node)
    }

    override fun remove(index: Int, instance: Any?) {
        instance as LayoutNode
    }

    override fun move(from: Int, to: Int, count: Int) {
        (target as LayoutNode).move(from, to, count)
    }

    override fun clear() {
        (root as LayoutNode).removeAll()
    }

    override fun onEndChanges() {
        (root as LayoutNode).owner?.onEndApplyChanges()
    }

    override fun removeRange(a: Int, b: Int) {
        (target as LayoutNode).removeAt(a, b)
    }
}
