package app.ui

typealias LayoutItem = androidx.compose.ui.layout.Placeable
