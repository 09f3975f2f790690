package app.ui

/** The canvas that text paints on. */
typealias DrawCanvas = androidx.compose.ui.graphics.Canvas
