/*
 * Lets a modifier node read a ModifierLocal value provided by a node above it. visitAncestors
 * walks parent links from the node's head. It checks each node with the 0x20 kind bit, and its
 * delegates with that bit, for an AncestorVisitingNode whose provider map contains the key, and
 * returns the first match's value. After a layout node's chain runs out, the walk resumes at the
 * tail of the B chain of the layout node from s(). The key's default factory answers when none is
 * left.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.ui

import androidx.compose.ui.Modifier
import androidx.compose.ui.modifier.ModifierLocal
import androidx.compose.ui.modifier.ModifierLocalMap
import androidx.compose.ui.node.DelegatableNode
import androidx.compose.ui.node.DelegatingNode
import kotlin.jvm.functions.Function0

interface AncestorVisitingNode : DelegatableNode, LocalReadScope {
    /**
     * Implementations override this to provide values to nodes below; without an override the node
     * answers lookups with EmptyLocalMap.instance.
     */
    fun getDefaultProvider(): ModifierLocalMap {
        return EmptyLocalMap.instance
    }

    /**
     * The node must be attached; an unattached node throws IllegalArgumentException before any
     * walking starts.
     */
    override fun visitAncestors(key: ModifierLocal<*>): Any? {
        val head = (this as Modifier.Node).node
        val attached = head.isAttached
        if (!attached) {
            throw IllegalArgumentException("Failed requirement.")
        }
        if (!attached) {
            throw IllegalStateException("visitAncestors called on an unattached node")
        }
        var node: Modifier.Node? = head.parent
        var layoutNode: androidx.compose.ui.node.LayoutNode? = NodeUtils.requireLayoutNode(this)
        while (layoutNode != null) {
            // A layout node whose aggregate kind set lacks the 0x20 bit is skipped whole, without
            // visiting its nodes.
            if ((layoutNode.B.head.aggregateKindSet and 0x20) != 0) {
                while (node != null) {
                    if ((node.kindSet and 0x20) != 0) {
                        var item: Modifier.Node? = node
                        var mutableVector: NodeVector? = null
                        while (item != null) {
                            if (item is AncestorVisitingNode) {
                                if (item.getDefaultProvider().contains(key)) {
                                    return item.getDefaultProvider().get(key)
                                }
                            } else if ((item.kindSet and 0x20) != 0 && item is DelegatingNode) {
                                // Counts delegates carrying the 0x20 bit: exactly one becomes item
                                // and is examined next, while two or more are all pushed onto
                                // mutableVector, created on first need with room for 16.
                                var r = (item as DelegatingNode).delegate
                                var count = 0
                                while (r != null) {
                                    if ((r.kindSet and 0x20) != 0) {
                                        ++count
                                        if (count == 1) {
                                            item = r
                                        } else {
                                            if (mutableVector == null) {
                                                mutableVector = NodeVector(arrayOfNulls<Modifier.Node>(16))
                                            }
                                            if (item != null) {
                                                mutableVector.add(item)
                                                item = null
                                            }
                                            mutableVector.add(r)
                                        }
                                    }
                                    r = r.child
                                }
                                // A single matching delegate is visited directly
                                if (count == 1) {
                                    continue
                                }
                            }
                            // Continues with the next pending node that NodeUtils.pop takes from
                            // mutableVector.
                            item = NodeUtils.pop(mutableVector)
                        }
                    }
                    node = node.parent
                }
            }
            layoutNode = layoutNode.s()
            if (layoutNode != null) {
                val nodeChain = layoutNode.B
                if (nodeChain != null) {
                    node = nodeChain.tail
                    continue
                }
            }
            node = null
        }
        // Reached only when no ancestor provides the key, so the result comes from the key's own
        // default factory.
        return (key.defaultFactory as Function0<*>).invoke()
    }
}
