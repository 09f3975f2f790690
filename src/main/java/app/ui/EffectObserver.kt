/*
 * Runs a disposable-effect callback when the observer is remembered and disposes its result when
 * forgotten; an abandoned observer never ran the effect, so it has nothing to dispose.
 */
package app.ui

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.RememberObserver

class EffectObserver(val effect: (DisposableEffectScope) -> DisposableEffectResult) : RememberObserver {
    var disposable: DisposableEffectResult? = null

    override fun onAbandoned() {
        // do nothing
    }

    override fun onForgotten() {
        disposable?.dispose()
        // Cleared so a repeated onForgotten cannot dispose twice.
        disposable = null
    }

    override fun onRemembered() {
        val observer = EffectHelpers.noOpObserver
        disposable = effect(observer)
    }
}
