package app.ui

/** The fill and stroke of a vector path (ChipRow's two brushes). */
typealias ChipIcon = androidx.compose.ui.graphics.Brush
