/*
 * Supplies the Float animation spec for each segment of a ToggleableState transition: a snap when
 * the segment starts or ends at Off, otherwise a 100 ms tween. One shared instance is kept in the
 * companion object.
 */
package app.ui

import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.snap
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composer
import androidx.compose.ui.state.ToggleableState

class ToggleAnimationSpecFactory :
    (Transition.Segment<ToggleableState>, Composer, Int) -> FiniteAnimationSpec<Float> {
    override fun invoke(
        segment: Transition.Segment<ToggleableState>,
        composer: Composer,
        changed: Int,
    ): FiniteAnimationSpec<Float> {
        composer.startReplaceGroup(-1324481169)
        // Jump when leaving or entering Off, animate between the other states.
        val spec: FiniteAnimationSpec<Float> = when {
            segment.initialState == ToggleableState.Off -> snap(0)
            // Off to Off is caught by the line above. snap(100) holds the old value for 100 ms
            // before jumping to Off.
            segment.targetState == ToggleableState.Off -> snap(100)
            else -> tween(100)
        }
        composer.endReplaceGroup()
        return spec
    }

    companion object {
        val instance = ToggleAnimationSpecFactory()
    }
}
