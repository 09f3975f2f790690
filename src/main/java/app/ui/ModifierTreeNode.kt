package app.ui

/** A node of the semantics tree. */
typealias ModifierTreeNode = androidx.compose.ui.semantics.SemanticsNode
