package app.ui

typealias SemanticsContributor = androidx.compose.ui.node.SemanticsModifierNode
