/*
 * Gives Compose semantics keys other names, and reads configuration entries without throwing on
 * absent keys.
 */
package app.ui

import androidx.compose.ui.semantics.AccessibilityAction
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsPropertyKey


/** Semantics action keys. */
object PreferenceDefaults {
    @JvmField val progress: SemanticsPropertyKey<AccessibilityAction<(Float) -> Boolean>> = SemanticsActions.SetProgress
    /**
     * Holds the same SetProgress key as progress.
     */
    @JvmField val progressKey: SemanticsPropertyKey<AccessibilityAction<(Float) -> Boolean>> = SemanticsActions.SetProgress
    /**
     * Holds Focused, the key telling whether the node has focus.
     */
    @JvmField val focusable: SemanticsPropertyKey<Boolean> = androidx.compose.ui.semantics.SemanticsProperties.Focused
    @JvmField val liveRegionAction: SemanticsPropertyKey<AccessibilityAction<() -> Boolean>> = SemanticsActions.Dismiss
}

object SemanticsConfigs {
    /**
     * Yields null both when key is absent and when its stored value is null.
     */
    @JvmStatic
    fun <T> getOrNull(config: androidx.compose.ui.semantics.SemanticsConfiguration, key: SemanticsPropertyKey<T>): T? =
        config.getOrElseNullable(key) { null }
}
