package app.ui

/** An animation from an initial value to a target value, along its spec. */
typealias TargetAnimation<T, V> = androidx.compose.animation.core.TargetBasedAnimation<T, V>
