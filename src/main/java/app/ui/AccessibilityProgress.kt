package app.ui

import android.R

object AccessibilityProgress {
    @JvmStatic
    fun addProgressAction(info: AccessibilityNodeInfoCompat, semanticsNode: SemanticsNode) {
        // Disabled nodes never get the set-progress action.
        if (ComposeHelpers.isEnabled(semanticsNode)) {
            val accessibilityAction =
                SemanticsConfigs.getOrNull(
                    semanticsNode.config,
                    PreferenceDefaults.progress
                ) as AccessibilityAction<*>?
            if (accessibilityAction != null) {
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
