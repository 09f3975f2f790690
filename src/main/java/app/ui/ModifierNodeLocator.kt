/*
 * Finds the first semantics modifier node in a layout node's modifier chain and wraps it in a
 * SemanticsNode. The search follows child links along the chain. Inside each entry whose kind set
 * has bit 8, it goes down through delegating nodes and keeps extra matching branches on a
 * NodeVector stack to visit later. The suppressions allow the use of Compose members that are not
 * public.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.ui

import androidx.compose.ui.Modifier
import androidx.compose.ui.node.DelegatingNode
import androidx.compose.ui.node.SemanticsModifierNode
import androidx.compose.ui.semantics.SemanticsConfiguration
import androidx.compose.ui.semantics.SemanticsNode

internal class ModifierNodeLocator(
    @JvmField val rootNode: androidx.compose.ui.node.LayoutNode,
) {
    /**
     * Finds the first SemanticsModifierNode with kind bit 8, depth first through delegates. It throws
     * if there is none.
     */
    fun findModifierNode(): SemanticsNode {
        val root = rootNode
        // The walk starts from this node.
        val head: Modifier.Node = root.B.e
        var found: Modifier.Node? = null
        // Kind bit 8 marks the nodes this lookup is after
        if ((head.aggregateChildKindSet and 8) != 0) {
            var entry: Modifier.Node? = head
            // The labeled break leaves both loops as soon as a match is found.
            search@ while (entry != null) {
                if ((entry.kindSet and 8) != 0) {
                    var node: Modifier.Node? = entry
                    var stack: NodeVector? = null
                    while (node != null) {
                        if (node is SemanticsModifierNode) {
                            found = node
                            break@search
                        }
                        if ((node.kindSet and 8) != 0 && node is DelegatingNode) {
                            var delegate: Modifier.Node? = node.delegate
                            // Counts the delegates that have bit 8. With exactly one, the walk
                            // moves straight into it. With two or more, all of them go on the
                            // stack.
                            var counter = 0
                            while (delegate != null) {
                                if ((delegate.kindSet and 8) != 0) {
                                    counter++
                                    if (counter == 1) {
                                        node = delegate
                                    } else {
                                        // more than one branch: keep the rest on a stack
                                        if (stack == null) {
                                            stack = NodeVector(arrayOfNulls<Modifier.Node>(16))
                                        }
                                        // On the second match, the first match held in node is
                                        // moved to the stack, so no branch is lost.
                                        if (node != null) {
                                            stack.add(node)
                                            node = null
                                        }
                                        stack.add(delegate)
                                    }
                                }
                                delegate = delegate.child
                            }
                            if (counter == 1) {
                                continue
                            }
                        }
                        // Reached when node did not match and did not have exactly one matching
                        // delegate, so the next pending branch comes off the stack.
                        node = NodeStacks.pop(stack)
                    }
                }
                // If no node further down the chain has bit 8, nothing more can match, so the walk
                // stops.
                if ((entry.aggregateChildKindSet and 8) == 0) {
                    break
                }
                entry = entry.child
            }
        }
        // The !! throws NullPointerException when nothing matched. The SemanticsNode is built with
        // a new, empty SemanticsConfiguration.
        val modifierNode = found!!.node
        val configuration = SemanticsConfiguration()
        return SemanticsNode(modifierNode, false, root, configuration)
    }
}
