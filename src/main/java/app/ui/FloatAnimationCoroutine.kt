/*
 * Suspends while the owner's animatable animates to 1f over 225 ms with the shared tween easing.
 */
package app.ui

import androidx.compose.animation.core.tween

class FloatAnimationCoroutine(private val owner: AnimationOwner) {
    suspend fun run() {
        owner.animatable.animateTo(
            targetValue = 1f,
            animationSpec = tween(
                durationMillis = 225,
                easing = AnimationEasings.tweenEasing,
            ),
        )
    }
}
