package app.ui

import android.text.TextPaint
import android.text.style.MetricAffectingSpan
import kotlin.math.ceil

/**
 * A span that shifts the baseline by [amount] of the ascent (kind 0)
 * or adds [amount] to the text skew (any other kind).
 */
class TextShiftSpan(
    val amount: Float,
    val kind: Int
) : MetricAffectingSpan() {

    override fun updateDrawState(paint: TextPaint) {
        when (kind) {
            // ascent() is negative, so a positive amount raises the baseline; ceil rounds toward
            // zero, e.g. -10.5 gives -10.
            0 -> paint.baselineShift += ceil(paint.ascent() * amount).toInt()
            else -> paint.textSkewX = paint.textSkewX + amount
        }
    }

    /**
     * Same change as updateDrawState, so measured and drawn text agree.
     */
    override fun updateMeasureState(paint: TextPaint) {
        when (kind) {
            0 -> paint.baselineShift += ceil(paint.ascent() * amount).toInt()
            else -> paint.textSkewX = paint.textSkewX + amount
        }
    }
}
