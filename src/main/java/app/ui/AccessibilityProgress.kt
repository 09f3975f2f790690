/*
 * Adds the set-progress accessibility action to an accessibility node info, but only when the
 * Compose semantics node is enabled and its config holds an AccessibilityAction under
 * PreferenceDefaults.progress.
 */
package app.ui

import android.R
import androidx.compose.ui.semantics.AccessibilityAction
import androidx.compose.ui.semantics.SemanticsNode
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat.AccessibilityActionCompat

object AccessibilityProgress {
    @JvmStatic
    fun addProgressAction(info: AccessibilityNodeInfoCompat, semanticsNode: SemanticsNode) {
        if (ComposeHelpers.isEnabled(semanticsNode)) {
            val accessibilityAction =
                SemanticsConfigs.getOrNull(
                    semanticsNode.config,
                    PreferenceDefaults.progress
                ) as AccessibilityAction<*>?
            if (accessibilityAction != null) {
                // The action id comes from android.R, and the label is copied from the semantics
                // action, which may be null.
                info.addAction(
                    AccessibilityActionCompat(
                        R.id.accessibilityActionSetProgress,
                        accessibilityAction.label
                    )
                )
            }
        }
    }
}
