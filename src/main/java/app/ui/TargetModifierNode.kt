package app.ui

/** A modifier node that adds semantics. */
typealias TargetModifierNode = androidx.compose.ui.node.SemanticsModifierNode
