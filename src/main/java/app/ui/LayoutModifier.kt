package app.ui

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult

/** A modifier that measures and places the one child it wraps; [constraints] are packed Constraints. */
interface LayoutModifier {
    fun measure(measure: LayoutMeasurer, measurable: Measurable, constraints: Long): MeasureResult
}
