package app.ui

typealias ModifierLocalNode = androidx.compose.ui.modifier.ModifierLocalModifierNode
