package app.ui

/** A rectangle of floats. */
typealias BoundsRect = androidx.compose.ui.geometry.Rect
