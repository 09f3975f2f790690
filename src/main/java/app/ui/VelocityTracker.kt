package app.ui

import kotlin.math.abs
import kotlin.math.sign
import kotlin.math.sqrt

class VelocityTracker {
    val isReversed: Boolean = false
    val strategy: EstimationStrategy = EstimationStrategy.Lsq2

    // Position of the most recent sample in the ring buffer
    var index = 0

    val minSamples =
        when (strategy) {
            EstimationStrategy.Lsq2 -> LEAST_SQUARES_POLYNOMIAL_2_MINIMUM_SAMPLE_SIZE
            EstimationStrategy.Impulse -> IMPULSE_MINIMUM_SAMPLE_SIZE
        }

    val samples = arrayOfNulls<TimedSample>(HISTORY_SIZE)
    val positions = FloatArray(HISTORY_SIZE)
    val times = FloatArray(HISTORY_SIZE)

    val coefficients = FloatArray(DEGREE + 1)

    /**
     * Adds position information for a given time to the tracker.
     *
     * @param time The time corresponding to the position, in milliseconds
     * @param position The position at that time
     */
    fun addSample(time: Long, position: Float) {
        // The index advances before writing, so the first sample lands in slot 1, and the 21st
        // overwrites the oldest.
        index = (index + 1) % HISTORY_SIZE
        // Reuses existing sample objects so adding a sample does not allocate once the ring is
        // full.
        samples[index]?.also {
            it.time = time
            it.value = position
        } ?: run {
            val sample = TimedSample()
            sample.time = time
            sample.value = position
            samples[index] = sample
        }
    }

    /** Computes the velocity from the recent samples, per second. */
    fun computeVelocity(): Float {
        var sampleIndex = index
        val newest = samples[sampleIndex] ?: return 0f
        var previous: TimedSample = newest
        var sampleCount = 0
        while (true) {
            val sample = samples[sampleIndex] ?: break
            val age = (newest.time - sample.time).toFloat()
            val gap = abs(sample.time - previous.time).toFloat()
            // Stops at the first sample more than 100 ms older than the newest, or more than 40 ms
            // from the next newer one. With samples at 200, 180, 150 and 100, the walk stops at
            // 100 because the 50 ms gap exceeds 40.
            if (age > ASSUME_POINTER_STATIONARY_TIME || gap > ASSUME_POINTER_MOVE_STOPPED_MILLISECONDS) {
                break
            }
            positions[sampleCount] = sample.value
            // Times are negative ages, so the newest sample sits at t = 0 and the fit gives the
            // velocity at that moment.
            times[sampleCount] = -age
            // Wraps from slot 0 back to the last slot.
            if (sampleIndex == 0) {
                sampleIndex = HISTORY_SIZE
            }
            sampleIndex--
            if (++sampleCount >= HISTORY_SIZE) {
                break
            }
            previous = sample
        }

        // Too few recent samples gives a velocity of 0 rather than an unreliable estimate.
        if (sampleCount < minSamples) {
            return 0f
        }

        val weight: Float =
            when (strategy) {
                EstimationStrategy.Impulse -> {
                    if (sampleCount >= 2) {
                        val reverse = isReversed
                        if (sampleCount != 2) { // General case for 3 or more data points
                            val last = sampleCount - 1
                            var work = 0f
                            for (i in last downTo 1) {
                                val prev = i - 1
                                if (times[i] != times[prev]) {
                                    val vprev = kineticEnergyToVelocity(work)
                                    val vcurr =
                                        (if (reverse) -positions[prev] else positions[i] - positions[prev]) /
                                            (times[i] - times[prev])
                                    work = abs(vcurr) * (vcurr - vprev) + work
                                    if (i == last) {
                                        work *= 0.5f
                                    }
                                }
                            }

                            kineticEnergyToVelocity(work)
                        } else { // sampleCount == 2
                            val t0 = times[0]
                            val t1 = times[1]
                            if (t0 != t1) {
                                (if (reverse) positions[0] else positions[0] - positions[1]) / (t0 - t1)
                            } else {
                                0f
                            }
                        }
                    } else {
                        0f
                    }
                }
                EstimationStrategy.Lsq2 -> {
                    try {
                        PolynomialFit.fitPolynomial(
                            times,
                            positions,
                            sampleCount,
                            coefficients
                        )
                        // The linear coefficient is the slope at t = 0, in units per millisecond.
                        coefficients[1]
                    } catch (e: IllegalArgumentException) {
                        0f
                    }
                }
            }

        // Converts per millisecond to per second: 0.5 becomes 500.
        return weight * 1000
    }

    // Convert work to velocity, preserving sign.
    private fun kineticEnergyToVelocity(work: Float): Float {
        // Inverts work = v²/2 with the sign kept, so 8 gives 4 and -8 gives -4.
        return sign(work) * sqrt(2 * abs(work))
    }

    companion object {
        // If two position samples are too far apart in time, then they don't count. This helps
        // enforce that the pointer is "moving" with the velocity at the release.
        private const val ASSUME_POINTER_MOVE_STOPPED_MILLISECONDS = 40f

        // Samples older than this many milliseconds, measured from the newest sample, are not used.
        private const val ASSUME_POINTER_STATIONARY_TIME = 100f

        // Max number of samples to retain in the history.
        private const val HISTORY_SIZE = 20

        // Number of samples required for IMPULSE strategy.
        private const val IMPULSE_MINIMUM_SAMPLE_SIZE = 2

        // Number of samples required for LEAST_SQUARES_2 strategy.
        private const val LEAST_SQUARES_POLYNOMIAL_2_MINIMUM_SAMPLE_SIZE = 3

        // Degree of the fitted polynomial
        private const val DEGREE = 2
    }
}
