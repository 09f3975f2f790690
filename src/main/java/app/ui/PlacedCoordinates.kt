package app.ui

typealias PlacedCoordinates = androidx.compose.ui.layout.LayoutCoordinates
