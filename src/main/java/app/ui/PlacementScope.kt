package app.ui

/** The scope that places a layout's children. */
typealias PlacementScope = androidx.compose.ui.layout.Placeable.PlacementScope
