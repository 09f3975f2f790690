package app.ui

import androidx.compose.ui.semantics.AccessibilityAction

class BooleanPreferenceEntry : LayoutModifierNode(), PreferenceBinding, SettingsListener {
    var enabled = false
    override fun writeTo(scope: PreferenceScope) {
        val v = enabled
        PreferenceDelegates.enabledDelegate.setValue(scope, prefs4[4], v)
        // The accessibility action has no label and runs a toggle bound to this entry.
        val toggleAction = ToggleEnabledAction(12, this)
        val key = SearchMetadataLibraryContent
        val accessibilityAction = AccessibilityAction(null, toggleAction)
        (scope as PreferenceBuilder).set(key, accessibilityAction)
    }
}
