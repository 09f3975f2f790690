package app.ui

import androidx.compose.runtime.RememberObserver

class EffectObserver(val effect: (NoOpObserver) -> EffectDisposable) : RememberObserver {
    var disposable: EffectDisposable? = null

    override fun onAbandoned() {
        // do nothing
    }

    override fun onForgotten() {
        disposable?.dispose()
        // Cleared so that a second onForgotten does not dispose twice.
        disposable = null
    }

    override fun onRemembered() {
        val observer = EffectHelpers.noOpObserver
        disposable = effect(observer)
    }
}
