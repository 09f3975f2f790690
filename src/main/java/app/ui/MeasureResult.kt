package app.ui

/** The size and placement of a measured layout. */
typealias MeasureResult = androidx.compose.ui.layout.MeasureResult
