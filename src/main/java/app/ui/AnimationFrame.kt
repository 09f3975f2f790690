package app.ui

import androidx.compose.animation.core.AnimationVector
import androidx.compose.runtime.MutableState

/** One frame of a running animation: its value state and velocity. */
class AnimationFrame(@JvmField val valueState: MutableState<Any?>, @JvmField val velocityVector: AnimationVector)
