/*
 * Queues modifier nodes for later updates and walks attached modifier trees to find compat nodes
 * that read a given modifier-local key. The four NodeStack queues each start with room for 16
 * entries. The invalidated flag makes runInSnapshotObserver hand a listener to the owning
 * AndroidComposeView at most once while the flag stays true. visitSubtreeIf is a static
 * depth-first walk that fills the caller's HashSet and prunes each branch where the key is
 * provided again.
 */
package app.ui

import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.AndroidComposeView
import java.util.HashSet

class NodeUpdateScheduler(val owner: AndroidComposeView) {

    val pendingNodes = NodeStack(arrayOfNulls<CompatNode>(16))
    val pendingLayouts = NodeStack(arrayOfNulls<ModifierLocalKey>(16))
    val pendingLayoutNodes = NodeStack(arrayOfNulls<androidx.compose.ui.node.a>(16))
    val pendingMeasure = NodeStack(arrayOfNulls<ModifierLocalKey>(16))

    /**
     * Set before the listener is posted, so while it is true, later calls to runInSnapshotObserver
     * post nothing.
     */
    var invalidated = false

    fun runInSnapshotObserver() {
        if (!invalidated) {
            invalidated = true
            val listener = ActionLambda(18, this)
            owner.A(listener)
        }
    }

    companion object {
        // Collects compat consumers that read [key] below [node]; does not descend
        // past a node that provides [key] itself.
        @JvmStatic
        fun visitSubtreeIf(node: Modifier.Node, key: ModifierLocalKey, set: HashSet<CompatNode>) {
            if (!node.node.isAttached) {
                throw IllegalStateException("visitSubtreeIf called on an unattached node")
            }
            val stack = NodeStack(arrayOfNulls<Modifier.Node>(16))
            val self = node.node
            val child = self.child
            // With no direct child, the walk is seeded with self's children by
            // NodeTraversal.addChildren; otherwise only the child is pushed.
            if (child == null) {
                NodeTraversal.addChildren(stack, self)
            } else {
                stack.push(child)
            }
            outer@ while (stack.isNotEmpty()) {
                val branch = stack.pop(stack.size - 1) as Modifier.Node
                // When the aggregate set lacks bit 0x20, the chain scan is skipped and only the
                // branch's children get queued.
                if ((branch.aggregateChildKindSet and 0x20) != 0) {
                    var current: Modifier.Node? = branch
                    while (current != null) {
                        if ((current.kindSet and 0x20) != 0) {
                            var candidate: Modifier.Node? = current
                            var delegates: NodeStack<Modifier.Node?>? = null
                            while (candidate != null) {
                                if (candidate is LocalProviderNode) {
                                    if (candidate is CompatNode) {
                                        // Only consumers whose recorded reads include key are
                                        // collected, and the set ignores repeats.
                                        if (candidate.element is LocalConsumer && candidate.readValues.contains(key)) {
                                            set.add(candidate)
                                        }
                                    }
                                    // A provider of key shadows it below, so jumping to the outer
                                    // loop skips queuing this branch's children.
                                    if (candidate.providedValues().contains(key)) {
                                        continue@outer
                                    }
                                } else if ((candidate.kindSet and 0x20) != 0 && candidate is DelegatingModifierNode) {
                                    // The first delegate with bit 0x20 becomes the next candidate.
                                    // Once a second one appears, both it and the earlier pick go
                                    // onto the delegates stack. For example, if d1 and d2 both
                                    // match, count ends at 2, candidate is null, and d1 then d2
                                    // wait on the stack.
                                    var delegate = candidate.delegate
                                    var count = 0
                                    while (delegate != null) {
                                        if ((delegate.kindSet and 0x20) != 0) {
                                            if (++count == 1) {
                                                candidate = delegate
                                            } else {
                                                if (delegates == null) {
                                                    delegates = NodeStack(arrayOfNulls<Modifier.Node>(16))
                                                }
                                                if (candidate != null) {
                                                    delegates.push(candidate)
                                                    candidate = null
                                                }
                                                delegates.push(delegate)
                                            }
                                        }
                                        delegate = delegate.child
                                    }
                                    if (count == 1) {
                                        // Exactly one match, so that delegate is examined directly
                                        // without using the stack.
                                        continue
                                    }
                                }
                                // Otherwise the next candidate is taken from the pending delegates
                                // via NodeTraversal.pop.
                                candidate = NodeTraversal.pop(delegates)
                            }
                        }
                        current = current.child
                    }
                }
                // Children are queued only when the whole chain was scanned without reaching a
                // provider of key.
                NodeTraversal.addChildren(stack, branch)
            }
        }
    }
}
