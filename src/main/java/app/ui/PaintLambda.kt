/*
 * Function object with three behaviors chosen by variant. Variant 0 draws into a dd1 scope, 1
 * starts an Animatable toward a float, and any other value advances an animation state by one
 * frame time. The density field serves as the target in variant 1 and as a time scale in the frame
 * variant.
 */
package app.ui

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import kotlin.jvm.internal.Lambda
import kotlin.math.roundToLong
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class PaintLambda(
    val target: Any?,
    val density: Float,
    val scope: Any?,
    val variant: Int,
) : Lambda<Any?>(1), (Any?) -> Any? {

    constructor(density: Float, target: v8, scope: rz) : this(target, density, scope, 0)

    override fun invoke(p1: Any?): Any? = when (variant) {
        0 -> {
            val drawScope = p1 as dd1
            drawScope.a()
            val drawContext = drawScope.c.e
            val size = drawContext.y()

            drawContext.w().d()

            val transformContext = (drawContext.e as c5).e as zb
            transformContext.w().q(density, 0f)
            val center = l62.c
            val canvas = transformContext.w()
            // The two q calls shift by the l62.c point and back, so r() applies relative to that
            // point.
            canvas.q(l62.c(center), l62.d(center))
            canvas.r()
            canvas.q(-l62.c(center), -l62.d(center))

            oi0.O(drawScope, target as v8, scope as rz)

            drawContext.w().s()
            drawContext.N(size)

            Unit
        }

        1 -> {
            val animatable = target as Animatable<Float, AnimationVector1D>
            val currentValue = (animatable.e.value as Number).toFloat()
            // A launch happens only when the value differs, so calls made at the target start no
            // coroutine.
            if (currentValue != density) {
                (scope as CoroutineScope).launch(block = AnimateFloatSuspendLambda(animatable, density))
            }
            o9(2)
        }

        else -> {
            val currentTime = (p1 as Number).toLong()
            val animationState = target as cp3

            // Long.MIN_VALUE marks that no frame has run yet. The first frame takes its own time
            // as the start, so its elapsed time is 0.
            if (animationState.a == Long.MIN_VALUE) {
                animationState.a = currentTime
            }

            val previousValue = animationState.d
            val previousVector = ec(previousValue)
            // A zero scale selects cp3.f.b instead of dividing. Otherwise the elapsed time is
            // divided and rounded, so 16 with scale 0.5 gives 32.
            val playTime = if (density == 0f) {
                cp3.f.b(ec(previousValue), cp3.e, animationState.b)
            } else {
                ((currentTime - animationState.a) / density).roundToLong()
            }
            val spec = cp3.f
            val targetVector = cp3.e

            val value = (spec.f(playTime, previousVector, targetVector, animationState.b) as ec).a

            animationState.b = spec.c(playTime, previousVector, targetVector, animationState.b) as ec

            animationState.a = currentTime

            // The callback gets the old value minus the new one, so a move from 10 to 7 reports 3.
            val delta = animationState.d - value
            animationState.d = value
            (scope as (Float) -> Any?).invoke(delta)
            Unit
        }
    }
}
