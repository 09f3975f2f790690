package app.ui

import kotlin.math.abs

/**
 * A slider's set-progress action: the target is kept in [valueRange] and, with [steps], snapped to the
 * nearest step; a value other than [current] is passed to [onChange], then [onFinished] runs.
 */
class SliderSemantics(
    val valueRange: ClosedFloatingPointRange<Float>,
    val steps: Int,
    val current: Float,
    val onChange: (Float) -> Unit,
    val onFinished: () -> Unit,
) : (Float) -> Boolean {
    override fun invoke(target: Float): Boolean {
        var newValue = target.coerceIn(valueRange.start, valueRange.endInclusive)
        if (steps > 0) {
            val original = newValue
            var distance = Float.MAX_VALUE
            for (i in 0..steps + 1) {
                val stepValue = valueRange.start + (valueRange.endInclusive - valueRange.start) * i / (steps + 1)
                if (abs(stepValue - original) <= distance) {
                    distance = abs(stepValue - original)
                    newValue = stepValue
                }
            }
        }
        if (newValue == current) return false
        onChange(newValue)
        onFinished()
        return true
    }
}
