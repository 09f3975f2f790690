package app.ui

/** What a vector path is filled or stroked with. */
typealias PaintBrush = androidx.compose.ui.graphics.Brush
