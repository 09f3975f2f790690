package app.ui

import androidx.compose.ui.layout.LayoutCoordinates

/** A callback given the coordinates of a node once it is positioned. */
typealias PositionedCallback = (LayoutCoordinates?) -> Unit
