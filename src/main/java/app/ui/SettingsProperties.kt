/*
 * Exposes the pane title property key under another name.
 */
package app.ui

import androidx.compose.ui.semantics.SemanticsProperties

object SettingsProperties {
    @JvmField
    val tagProperty = SemanticsProperties.PaneTitle
}
