package app.ui

import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.SpringSpec
import androidx.compose.animation.core.TweenSpec
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween

/** animation-core's spec builders, as the fragments call them. */
object AnimationSpecs {
    /** `tween(durationMillis, delayMillis, easing)`; [defaults] is the compiled call's mask of defaulted arguments (their defaults are the values passed). */
    @JvmStatic
    fun tween(durationMillis: Int, delayMillis: Int, easing: Easing, defaults: Int): TweenSpec<Float> =
        tween(durationMillis, delayMillis, easing)

    @JvmStatic
    fun spring(dampingRatio: Float, stiffness: Float): SpringSpec<Float> =
        androidx.compose.animation.core.spring<Float>(dampingRatio, stiffness)

    /** The library's default spring. */
    val DEFAULT = androidx.compose.animation.core.spring<Any?>()
}
