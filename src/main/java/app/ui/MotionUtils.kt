@file:OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)

package app.ui

import androidx.compose.ui.input.pointer.PointerInputChange
import kotlin.math.sqrt

private const val HISTORICAL_DEGREE = 2

/**
 * Adds the position of [event] and of its historical samples to the x and y trackers,
 * resetting both trackers when the pointer went down.
 */
fun PointerVelocityTracker.movement(event: PointerInputChange) {
    val position = event.position

    // On a down the tracked position restarts at the down position and both sample buffers are
    // emptied, so samples from an earlier gesture never enter the fit.
    if (PointerChanges.changedToDownIgnoreConsumed(event)) {
        currentPosition = position
        xVelocityTracker.samples.fill(null)
        xVelocityTracker.index = 0
        yVelocityTracker.samples.fill(null)
        yVelocityTracker.index = 0
    }

    val historical = event.historical ?: emptyList()
    // Despite its name this holds a position: the raw position each delta is measured from.
    var lastTime = event.previousPosition
    repeat(historical.size) { index ->
        val historicalEvent = historical[index]
        // Each sample adds its movement since the previous raw position to currentPosition. From
        // previous (10, 10) to historical (12, 15), with currentPosition (100, 100), the result is
        // (102, 105).
        val delta = PackedOffsets.minus(historicalEvent.position, lastTime)
        val accumulated = PackedOffsets.plus(currentPosition, delta)
        currentPosition = accumulated
        xVelocityTracker.addDataPoint(historicalEvent.uptimeMillis, PackedOffsets.getX(accumulated))
        yVelocityTracker.addDataPoint(historicalEvent.uptimeMillis, PackedOffsets.getY(accumulated))
        lastTime = historicalEvent.position
    }

    // The event's own position is added after its historical samples, so data points stay in time
    // order.
    val delta = PackedOffsets.minus(position, lastTime)
    val accumulated = PackedOffsets.plus(currentPosition, delta)
    currentPosition = accumulated
    xVelocityTracker.addDataPoint(event.uptimeMillis, PackedOffsets.getX(accumulated))
    yVelocityTracker.addDataPoint(event.uptimeMillis, PackedOffsets.getY(accumulated))
}

/**
 * Does a dot product.
 */
fun dot(a: FloatArray, b: FloatArray): Float {
    var result = 0f
    // The length of a sets the count, so b must be at least as long as a.
    for (i in a.indices) {
        result += a[i] * b[i]
    }

    return result
}

/**
 * Finds a polynomial curve (y = ax^0 + bx^1 + cx^2...) of degree at most 2 that best fits the
 * points ([x],[y]), using a QR decomposition (Gram-Schmidt) and back substitution.
 *
 * Result is filled into [coefficients]
 */
fun fitPolynomial(
    x: FloatArray,
    y: FloatArray,
    pointCount: Int,
    coefficients: FloatArray
) {
    require(pointCount != 0) { "At least one point must be provided" }
    // The degree is capped by the point count. One point gives a constant, two give a line, three
    // or more a quadratic. coefficients needs degree + 1 entries.
    val degree = minOf(HISTORICAL_DEGREE, pointCount - 1)

    // Powers of x: I[j][i] = x[i]^j
    @Suppress("LocalVariableName") val I = Array(degree + 1) { FloatArray(pointCount) }
    for (i in 0 until pointCount) {
        I[0][i] = 1f
        for (j in 1..degree) {
            I[j][i] = I[j - 1][i] * x[i]
        }
    }

    // Q from the QR decomposition.
    val q = Array(degree + 1) { FloatArray(pointCount) }

    // R from the QR decomposition.
    val r = Array(degree + 1) { FloatArray(degree + 1) }

    // Gram-Schmidt orthonormalization.
    for (i in 0..degree) {
        val currentVector = q[i]
        @Suppress("IntroduceWhenSubject") when (i) {
            0 -> System.arraycopy(I[0], 0, q[0], 0, pointCount)
            else -> {
                // Copy vector in I to corresponding vector in Q
                System.arraycopy(I[i], 0, q[i], 0, pointCount)
                // Subtract the projections onto the previous vectors
                for (j in 0 until i) {
                    val scale = dot(currentVector, q[j])
                    for (k in currentVector.indices) {
                        currentVector[k] -= scale * q[j][k]
                    }
                }
            }
        }

        // Normalize current vector
        val norm = sqrt(dot(currentVector, currentVector))
        // This throws when the points cannot fix the curve, for example when repeated x values
        // leave a zero vector after the projections are removed.
        if (norm < 0.000001f) {
            throw IllegalArgumentException(
                "Vectors are linearly dependent or zero so no solution. " +
                    "TODO(jdoe), actually determine what this means"
            )
        }
        val oneOverNorm = 1 / norm
        for (j in q[i].indices) {
            currentVector[j] *= oneOverNorm
        }

        // Row of R: zero below the diagonal, projections of I onto Q elsewhere.
        val currentVectorR = r[i]
        for (j in 0..degree) {
            currentVectorR[j] = if (j < i) {
                0f
            } else {
                dot(currentVector, I[j])
            }
        }
    }

    // R is upper triangular, so R * b = Q^T * y is solved by back substitution.
    for (h in degree downTo 0) {
        coefficients[h] = dot(q[h], y)
        for (i in degree downTo h + 1) {
            coefficients[h] -= r[h][i] * coefficients[i]
        }
        // r[h][h] is the current vector's dot product with its own power column, which equals the
        // norm checked above, so it is never zero here.
        coefficients[h] /= r[h][h]
    }
}
