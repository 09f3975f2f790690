package app.ui

/** A packed integer pair (a size). */
typealias IntValue = androidx.compose.ui.unit.IntSize
