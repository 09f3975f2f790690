package app.ui

/** The scope of a draw modifier's drawing. */
typealias DrawContentScope = androidx.compose.ui.graphics.drawscope.DrawScope
