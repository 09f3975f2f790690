package app.ui

typealias ModifierNode = androidx.compose.ui.Modifier.Node
