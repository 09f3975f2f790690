package app.ui

typealias PlacementReceiver = androidx.compose.ui.layout.Placeable.PlacementScope
