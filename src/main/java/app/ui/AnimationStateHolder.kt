package app.ui

import androidx.compose.animation.core.AnimationState
import androidx.compose.animation.core.AnimationVector
import androidx.compose.animation.core.TwoWayConverter

/**
 * An animation's state at [initialValue] with [velocity]; [defaults] is the default-argument mask,
 * 56 leaving the frame times and the running flag to their defaults.
 */
fun <T, V : AnimationVector> AnimationStateHolder(converter: TwoWayConverter<T, V>, initialValue: T, velocity: V?, defaults: Int): AnimationState<T, V> =
    AnimationState(converter, initialValue, velocity)
