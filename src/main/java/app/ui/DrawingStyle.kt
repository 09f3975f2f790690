package app.ui

/** Whether text is filled or stroked. */
typealias DrawingStyle = androidx.compose.ui.graphics.drawscope.DrawStyle
