package app.ui

import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.node.DelegatableNode

// Modifier-node types under the names the fragments use.
typealias NodeBase = androidx.compose.ui.Modifier.Node
typealias LocalReaderNode = androidx.compose.ui.modifier.ModifierLocalModifierNode
typealias PlacementAwareNode = androidx.compose.ui.node.LayoutAwareModifierNode
typealias CompositionLocalReader = androidx.compose.ui.node.CompositionLocalConsumerModifierNode
typealias NodeCoordinates = LayoutCoordinates

/** Whether these coordinates are still attached to a layout. */
fun LayoutCoordinates.isAttached(): Boolean = isAttached

/** The bring-into-view parent that a node falls back to: the node itself, which its owner view asks. */
class NodeParentLink(@JvmField val node: DelegatableNode)
