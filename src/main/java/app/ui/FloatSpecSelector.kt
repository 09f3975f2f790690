/*
 * Chooses the Float animation spec for one segment of a toggle-state transition, and runs inside
 * composition within its own replaceable group.
 */
package app.ui

import androidx.compose.animation.core.SnapSpec
import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composer
import androidx.compose.ui.state.ToggleableState

object FloatSpecSelector : (Transition.Segment<*>, Composer, Int) -> Any {
    override fun invoke(
        sl: Transition.Segment<*>,
        composer: Composer,
        changed: Int,
    ): Any {
        composer.startReplaceGroup(1373301606)
        // The initial state is checked first. Leaving Off gets a 100 ms tween, and entering Off
        // gets a snap delayed by 100 ms. Off to Off still takes the tween.
        val spec: Any = if (sl.initialState == ToggleableState.Off) {
            tween<Float>(100)
        } else if (sl.targetState == ToggleableState.Off) {
            SnapSpec<Float>(100)
        } else {
            spring<Float>()
        }
        composer.end(false)
        return spec
    }
}
