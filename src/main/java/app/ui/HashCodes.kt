package app.ui

import androidx.compose.animation.core.Transition

object HashCodes {
    /** One step of a field-by-field hash: ([acc] + hash of [value]) * [multiplier]. */
    @JvmStatic
    fun mixFloat(value: Float, acc: Int, multiplier: Int): Int = (acc + value.hashCode()) * multiplier
}

typealias SpringVector<V> = androidx.compose.animation.core.VectorizedSpringSpec<V>

/** Whether this segment runs from [initial] to [target]. */
fun Transition.Segment<*>.isTransitioning(initial: Any?, target: Any?): Boolean =
    initialState == initial && targetState == target

/** Whether this segment runs from [initial] to [target]. */
fun Transition.Segment<*>.isTransitioningTo(initial: Any?, target: Any?): Boolean = isTransitioning(initial, target)
