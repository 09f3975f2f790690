package app.ui

import androidx.compose.runtime.DisposableEffectScope

/** The transition's DisposableEffect: ends the transition when it leaves the composition. */
class TransitionEffectLambda(val transition: MenuTransition, val kind: Int) : (Any?) -> Any? {
    override fun invoke(scope: Any?): Any? =
        (scope as DisposableEffectScope).onDispose { ComposeRuntimeAccess.onTransitionEnd(transition) }
}
