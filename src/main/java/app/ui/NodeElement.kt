package app.ui

/** A node of the modifier tree that its owner reaches through [node]. */
typealias NodeElement = androidx.compose.ui.node.DelegatableNode
