/*
 * Spring animation spec holding damping ratio, stiffness and an optional target; the one-argument
 * constructor uses damping 1 and stiffness 1500. vectorize converts the target with the given
 * converter, keeping null as null, and builds a SpringVector. equals compares all three fields,
 * and hashCode mixes them through HashCodes.mixFloat.
 */
package app.ui

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationVector
import androidx.compose.animation.core.TwoWayConverter
import androidx.compose.animation.core.VectorizedAnimationSpec

class SpringSpec<T>(
    val dampingRatio: Float,
    val stiffness: Float,
    val target: T?
) : AnimationSpec<T> {

    constructor(target: T?) : this(1f, 1500f, target)

    override fun <V : AnimationVector> vectorize(
        converter: TwoWayConverter<T, V>
    ): VectorizedAnimationSpec<V> {
        return SpringVector(
            dampingRatio,
            stiffness,
            target?.let { converter.convertToVector(it) }
        )
    }

    override fun equals(other: Any?): Boolean {
        return other is SpringSpec<*> &&
            other.dampingRatio == dampingRatio &&
            other.stiffness == stiffness &&
            other.target == target
    }

    override fun hashCode(): Int {
        val result = HashCodes.mixFloat(dampingRatio, (target?.hashCode() ?: 0) * 31, 31)
        return stiffness.hashCode() + result
    }
}
