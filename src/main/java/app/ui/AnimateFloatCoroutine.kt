/*
 * Builds a suspend scroll action that animates a float from 0 toward target, starting at zero
 * velocity, through AnimationRunner. The FrameBlock it runs with is given a ScrollDeltaCallback
 * holding consumed and this scroll scope.
 */
package app.ui

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.gestures.ScrollScope
import kotlin.jvm.internal.Ref

fun animateFloat(
    target: Float,
    animationSpec: AnimationSpec<Float>,
    consumed: Ref.FloatRef
): suspend ScrollScope.() -> Unit = {
    val onFrame = ScrollDeltaCallback(consumed, this)
    val converter = VectorConverters.forFloat(Float.Companion)
    val initialValue = 0.0f
    val targetValue = target
    val initialVelocity = 0.0f
    // Falls back to a copy of the initial value's vector when the velocity yields none
    val velocityVector = (converter.toVector.invoke(initialVelocity) as AnimationVector1D?)
        ?: UiSupport.copyVector(converter.toVector.invoke(initialValue) as AnimationVector1D)
    val animation = TargetAnimation(animationSpec, converter, initialValue, targetValue, velocityVector)
    AnimationRunner.run(
        AnimationStateHolder(converter, initialValue, velocityVector, 56),
        animation,
        Long.MIN_VALUE,
        FrameBlock(6, onFrame, converter)
    )
}
