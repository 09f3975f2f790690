package app.ui

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationVector1D

object AnimatableOps {
    /** Animates [animatable] to [targetValue] with [spec]. */
    @JvmStatic
    suspend fun animateTo(animatable: Animatable<Float, AnimationVector1D>, targetValue: Float, spec: AnimationSpec<Float>) {
        animatable.animateTo(targetValue, spec)
    }
}

/** Holds the offset that [AnimateFloatLambda] animates back to 0. */
interface AnimatedOffsetOwner {
    val offset: Animatable<Float, AnimationVector1D>
}

/** Holds the animatable that [FloatAnimationCoroutine] animates to 1. */
interface AnimationOwner {
    val animatable: Animatable<Float, AnimationVector1D>
}

object AnimationEasings {
    @JvmField val tweenEasing: androidx.compose.animation.core.Easing = androidx.compose.animation.core.FastOutSlowInEasing
}
