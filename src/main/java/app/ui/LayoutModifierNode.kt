package app.ui

/** A modifier node, the base that the fragments' nodes extend. */
typealias LayoutModifierNode = androidx.compose.ui.Modifier.Node
