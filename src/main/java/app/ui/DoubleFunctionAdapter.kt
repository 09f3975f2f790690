package app.ui

import java.util.function.DoubleUnaryOperator
import kotlin.jvm.internal.Lambda

/**
 * Adapts a Kotlin lambda that maps a double to a number to [DoubleUnaryOperator].
 */
class DoubleFunctionAdapter(
    val target: Lambda<*>,
    val kind: Int,
) : DoubleUnaryOperator {
    override fun applyAsDouble(x: Double): Double =
        when (kind) {
            // Both kinds run the same conversion, and any Number result is widened to Double.
            0 -> ((target as DoubleToNumberFunction).invoke(x) as Number).toDouble()
            else -> ((target as DoubleToNumberFunction).invoke(x) as Number).toDouble()
        }
}
