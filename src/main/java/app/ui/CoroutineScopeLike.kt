package app.ui

/** The rectangle, in a node's own coordinates, to bring into view. */
typealias CoroutineScopeLike = androidx.compose.ui.geometry.Rect
