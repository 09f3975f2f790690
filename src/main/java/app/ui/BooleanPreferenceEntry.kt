/*
 * Writes the enabled flag into a semantics scope through a shared delegate, then registers an
 * accessibility action that holds this node under a fixed semantics key.
 */
package app.ui

import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequesterModifierNode
import androidx.compose.ui.semantics.AccessibilityAction
import androidx.compose.ui.semantics.SemanticsPropertyReceiver

class BooleanPreferenceEntry : Modifier.Node(), PreferenceBinding, FocusRequesterModifierNode {
    var enabled = false
    override fun writeTo(scope: SemanticsPropertyReceiver) {
        val v = enabled
        PreferenceDelegates.enabledDelegate.setValue(scope, prefs4[4], v)
        val toggleAction = ToggleEnabledAction(12, this)
        val key = SearchMetadataLibraryContent
        // The action has a null label, so it carries only the toggle callback built on this node.
        val accessibilityAction = AccessibilityAction(null, toggleAction)
        scope.set(key, accessibilityAction)
    }
}
