package app.ui

/** A node of a layout node's modifier chain. */
typealias ChainNode = androidx.compose.ui.Modifier.Node

/** A chain node that hands its work to the nodes it delegates to. */
typealias DelegatingChainNode = androidx.compose.ui.node.DelegatingNode
