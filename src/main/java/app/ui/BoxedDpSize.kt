package app.ui

import androidx.compose.ui.unit.DpSize

/** A DpSize as a boxed value, as size callbacks take it. */
typealias BoxedDpSize = DpSize

fun BoxedDpSize(size: DpSize): BoxedDpSize = size
