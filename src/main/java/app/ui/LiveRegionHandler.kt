package app.ui

import androidx.compose.ui.semantics.AccessibilityAction
import androidx.compose.ui.semantics.SemanticsPropertyReceiver

class LiveRegionHandler(private val target: Any, private val mode: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        // Mode 0 expects a SemanticsPropertyReceiver and returns Unit; other modes expect a
        // FadeInFadeOutAnimationItem. A wrong argument type throws ClassCastException.
        when (mode) {
            0 -> {
                val preferenceScope = p1 as SemanticsPropertyReceiver
                preferenceScope.liveRegion = LiveRegionSetting()
                preferenceScope.set(PreferenceDefaults.liveRegionAction, AccessibilityAction(null, LiveRegionCallback(target, 0)))
                return Unit
            }
            else -> {
                val item = p1 as FadeInFadeOutAnimationItem
                return item.key == this.target
            }
        }
    }

}
