/*
 * Settles a focus search that reaches a candidate target. The origin is refused, the candidate
 * must have a focus target ancestor, and then its custom focus handling or a plain focus request
 * decides the result. The ancestor walk climbs the candidate's modifier chain and then each parent
 * layout node, unpacking delegating nodes on the way. The caller passes a shared flag that is set
 * when the custom handling cancels the move.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui

import androidx.compose.runtime.collection.MutableVector
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.CustomDestinationResult
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusTargetNode
import androidx.compose.ui.focus.performCustomRequestFocus
import androidx.compose.ui.focus.performRequestFocus
import androidx.compose.ui.node.DelegatingNode
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.node.requireLayoutNode
import kotlin.jvm.internal.Ref

internal class FocusSearchFilter(private val origin: FocusTargetNode, private val direction: FocusDirection, private val cancelled: Ref.BooleanRef) : Function1<FocusTargetNode, Boolean> {
    override operator fun invoke(destination: FocusTargetNode): Boolean {
        // The origin gets false without any focus request being made on it.
        if (destination == origin) return false
        // Nearest focus target among the ancestors of the destination.
        var ancestor: Any? = null
        val leaf = destination.node
        // The ancestor walk needs an attached node; an unattached one fails here before any chain
        // is read.
        if (!leaf.isAttached) throw IllegalStateException("visitAncestors called on an unattached node")
        // The walk starts above the destination's own node, so the destination never counts as its
        // own ancestor.
        var next = leaf.parent
        var layoutNode: LayoutNode? = destination.requireLayoutNode()
        outer@ while (layoutNode != null) {
            // The head's aggregate kind set covers the whole chain, so a layout node without bit
            // 1024 there is skipped without visiting its nodes.
            if ((layoutNode.nodes.head.aggregateChildKindSet and 1024) != 0) {
                while (next != null) {
                    if ((next.kindSet and 1024) != 0) {
                        var node: Modifier.Node? = next
                        var stack: MutableVector<Modifier.Node>? = null
                        while (node != null) {
                            if (node is FocusTargetNode) {
                                ancestor = node
                                break@outer
                            }
                            // A matching delegating node is opened: with one matching delegate the
                            // loop moves straight onto it, with several all of them are pushed on
                            // a stack.
                            if ((node.kindSet and 1024) != 0 && node is DelegatingNode) {
                                var delegate = node.delegate
                                var n = 0
                                while (delegate != null) {
                                    if ((delegate.kindSet and 1024) != 0) {
                                        n++
                                        if (n == 1) {
                                            node = delegate
                                        } else {
                                            if (stack == null) {
                                                stack = MutableVector<Modifier.Node>(16)
                                            }
                                            if (node != null) {
                                                stack.add(node)
                                                node = null
                                            }
                                            stack.add(delegate)
                                        }
                                    }
                                    delegate = delegate.child
                                }
                                // A single delegate is walked next without touching the stack.
                                if (n == 1) continue
                            }
                            // Otherwise pop the last pushed node, ending the inner loop when the
                            // stack is empty or was never made.
                            node = stack?.let { if (it.isEmpty()) null else it.removeAt(it.size - 1) }
                        }
                    }
                    next = next.parent
                }
            }
            layoutNode = layoutNode.parent
            // Once a chain is used up, the walk moves to the parent layout node and starts from
            // its tail.
            next = layoutNode?.nodes?.tail
        }
        // A candidate with no focus target above it is an error, not a refusal.
        if (ancestor == null) throw IllegalStateException("Focus search landed at the root.")
        // None falls back to the normal focus request and returns its result; every other outcome
        // counts as handled, and both cancel outcomes also set the caller's flag.
        return when (destination.performCustomRequestFocus(direction)) {
            CustomDestinationResult.None -> destination.performRequestFocus()

            CustomDestinationResult.Cancelled, CustomDestinationResult.RedirectCancelled -> {
                cancelled.element = true
                true
            }

            CustomDestinationResult.Redirected -> true
        }
    }
}
