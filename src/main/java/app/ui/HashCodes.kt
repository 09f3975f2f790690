package app.ui

object HashCodes {
    /** One step of a field-by-field hash: ([acc] + hash of [value]) * [multiplier]. */
    @JvmStatic
    fun mixFloat(value: Float, acc: Int, multiplier: Int): Int = (acc + value.hashCode()) * multiplier
}

typealias SpringVector<V> = androidx.compose.animation.core.VectorizedSpringSpec<V>

/** A transition's segment: its initial and target states. */
typealias TransitionSegment = androidx.compose.animation.core.Transition.Segment<*>

/** Whether this segment runs from [initial] to [target]. */
fun TransitionSegment.isTransitioning(initial: Any?, target: Any?): Boolean =
    initialState == initial && targetState == target

/** Whether this segment runs from [initial] to [target]. */
fun TransitionSegment.isTransitioningTo(initial: Any?, target: Any?): Boolean = isTransitioning(initial, target)
