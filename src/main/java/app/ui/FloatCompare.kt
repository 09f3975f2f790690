package app.ui

import androidx.compose.ui.unit.Dp

/** Dp under the name the fragments use: its equality on raw floats, and its constructor. */
object FloatCompare {
    @JvmStatic
    fun isEqual(a: Float, b: Float): Boolean = Dp(a) == Dp(b)
}

fun FloatCompare(value: Float): Dp = Dp(value)

object FloatMath {
    /** One step of a field-by-field hash: ([acc] + hash of [value]) * [multiplier]. */
    @JvmStatic
    fun hashStep(value: Float, acc: Int, multiplier: Int): Int = (acc + value.hashCode()) * multiplier
}
