@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.ui

import androidx.compose.ui.Modifier
import androidx.compose.ui.node.DelegatableNode
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.node.requireLayoutNode

internal object NodeUtils {
    /** The layout node that [node] is attached to. */
    @JvmStatic fun requireLayoutNode(node: DelegatableNode): LayoutNode = node.requireLayoutNode()

    /** The last node of [stack], taken off it; null when there is none. */
    @JvmStatic fun pop(stack: NodeVector?): Modifier.Node? = NodeStacks.pop(stack)
}
