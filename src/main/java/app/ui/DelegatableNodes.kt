@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_FUNCTION_RETURN_TYPE", "EXPOSED_RECEIVER_TYPE")

package app.ui

import androidx.compose.ui.node.DelegatableNode
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.node.requireLayoutNode

object DelegatableNodes {
    /** The layout node that [node] sits in. */
    @JvmStatic
    fun requireLayoutNode(node: DelegatableNode): LayoutNode = node.requireLayoutNode()
}

/** The layout node's cached merged semantics; writing null drops the cache, so it is read again. */
var LayoutNode.p: Any?
    get() = collapsedSemantics
    set(value) {
        if (value == null) invalidateSemantics()
    }
