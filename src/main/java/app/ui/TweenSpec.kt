package app.ui

import androidx.compose.animation.core.AnimationVector
import androidx.compose.animation.core.DurationBasedAnimationSpec
import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.TwoWayConverter
import androidx.compose.animation.core.VectorizedDurationBasedAnimationSpec
import androidx.compose.animation.core.VectorizedTweenSpec

/**
 * Duration-based animation spec made of a duration, a start delay and an easing curve.
 *
 * Without an explicit easing, [EasingDefaults.standard] is used. [vectorize] creates a
 * [VectorizedTweenSpec] carrying the same three values; the converter is not used.
 */
class TweenSpec<T>(
    val durationMillis: Int,
    val delayMillis: Int = 0,
    val easing: Easing = EasingDefaults.standard
) : DurationBasedAnimationSpec<T> {

    override fun equals(other: Any?): Boolean {
        if (other is TweenSpec<*>) {
            // The easings are compared with equals, so two specs match only when their easings are
            // equal as well.
            return other.durationMillis == durationMillis && other.delayMillis == delayMillis && other.easing == easing
        }
        return false
    }

    override fun hashCode(): Int {
        // Uses the same three fields as equals. For example, an easing hash of 0, 300 ms and a
        // delay of 50 give (0 + 9300) * 31 + 50 = 288350.
        return (easing.hashCode() + durationMillis * 31) * 31 + delayMillis
    }

    override fun <V : AnimationVector> vectorize(converter: TwoWayConverter<T, V>): VectorizedDurationBasedAnimationSpec<V> {
        return VectorizedTweenSpec(this.durationMillis, this.delayMillis, this.easing)
    }
}
