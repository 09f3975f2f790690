package app.ui

/** The result of a measure pass: size, alignment lines and placement. */
typealias LayoutResult = androidx.compose.ui.layout.MeasureResult
