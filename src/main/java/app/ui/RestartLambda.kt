/*
 * When invoked with a composer, reruns AnimatedMenuContent with the captured transition state,
 * transform origin, modifier and content, then returns Unit.
 */
package app.ui

import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier

/** Recomposes AnimatedMenuContent with the arguments it was given. */
class RestartLambda(
    val expandedStates: MutableTransitionState<Boolean>,
    val transformOriginState: MutableState<Any?>,
    val modifier: Modifier?,
    val content: ComposableBlock,
    val changed: Int,
    val kind: Int,
) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, flags: Any?): Any? {
        // The first argument must be a Composer or the cast throws. The lowest bit of the saved
        // changed flags is set before updateChangedFlags adjusts them.
        AnimatedMenuContent(
            expandedStates, transformOriginState, modifier, content, composer as Composer,
            ComposeRuntimeAccess.updateChangedFlags(changed or 1),
        )
        return Unit
    }
}
