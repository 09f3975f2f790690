/*
 * Supplies Float animation specs for a Boolean transition, using a 120 ms LinearOutSlowIn tween
 * for false to true. Every other segment gets a 1 ms tween after a 74 ms delay.
 */
package app.ui

import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable

internal object ToggleFloatAnimation : @Composable (Transition.Segment<Boolean>) -> FiniteAnimationSpec<Float> {
    @Composable
    public override fun invoke(p1: Transition.Segment<Boolean>): FiniteAnimationSpec<Float> {
        // Only a segment from false to true matches; true to false and same-state segments take
        // the else branch.
        return if (with(p1) { false isTransitioningTo true }) {
            tween(120, easing = LinearOutSlowInEasing)
        } else {
            tween(1, 74)
        }
    }
}
