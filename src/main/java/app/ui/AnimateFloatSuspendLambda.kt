/*
 * Suspend function object that animates the stored Animatable to the stored target with the spec
 * in ga3.f; the scope argument is unused.
 */
package app.ui

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import kotlinx.coroutines.CoroutineScope

class AnimateFloatSuspendLambda(
    val animatable: Animatable<Float, AnimationVector1D>,
    val target: Float,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        animatable.animateTo(target, ga3.f)
    }
}
