package app.ui

/** The drawing scope of a draw modifier node, which draws the content it wraps. */
typealias NodeDrawScope = androidx.compose.ui.graphics.drawscope.ContentDrawScope
