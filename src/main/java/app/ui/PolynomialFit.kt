@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui

import androidx.compose.ui.input.pointer.util.polyFitLeastSquares

/** How a velocity tracker estimates velocity: a least-squares quadratic fit, or the impulse method. */
enum class EstimationStrategy {
    Lsq2,
    Impulse,
}

/** One position sample at a time (in milliseconds). */
class TimedSample {
    var time: Long = 0L
    var value: Float = 0f
}

object PolynomialFit {
    /** Fits a quadratic to the first [sampleCount] points ([x], [y]) by least squares into [coefficients]. */
    @JvmStatic
    fun fitPolynomial(x: FloatArray, y: FloatArray, sampleCount: Int, coefficients: FloatArray): FloatArray =
        polyFitLeastSquares(x, y, sampleCount, 2, coefficients)
}
