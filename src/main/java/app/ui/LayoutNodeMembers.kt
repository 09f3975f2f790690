@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.ui

import androidx.compose.ui.Modifier
import androidx.compose.ui.node.AlignmentLinesOwner
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.node.LayoutNodeLayoutDelegate
import androidx.compose.ui.node.NodeChain
import androidx.compose.ui.semantics.SemanticsConfiguration

// The layout node's members under the R8 names that the fragments call them by.

/** The node's chain of modifier nodes. */
internal val LayoutNode.B: NodeChain get() = nodes

/** The node's measure and layout state. */
internal val LayoutNode.C: LayoutNodeLayoutDelegate get() = layoutDelegate

/** The parent layout node, null at the root. */
internal fun LayoutNode.s(): LayoutNode? = parent

/** The node's semantics merged with its semantics modifiers', null when it has none. */
internal fun LayoutNode.p(): SemanticsConfiguration? = collapsedSemantics

/** The first modifier node of the chain. */
internal val NodeChain.e: Modifier.Node get() = head

/** Whether some node of the chain is of the kinds in [mask]. */
internal fun NodeChain.d(mask: Int): Boolean = (head.aggregateChildKindSet and mask) != 0

/** Whether the node waits to be measured. */
internal val LayoutNodeLayoutDelegate.c: Boolean get() = measurePending

/** Whether the node waits to be measured in the lookahead pass. */
internal val LayoutNodeLayoutDelegate.f: Boolean get() = lookaheadMeasurePending

/** The owner of the node's alignment lines (its measure pass). */
internal val LayoutNodeLayoutDelegate.n: AlignmentLinesOwner get() = alignmentLinesOwner

/** The coordinator that wraps this one, null for the outermost of the root. */
internal val androidx.compose.ui.node.NodeCoordinator.wrappedBy: androidx.compose.ui.node.NodeCoordinator?
    get() = parent as androidx.compose.ui.node.NodeCoordinator?
