package app.ui

/** A node that can request focus for itself. */
typealias SettingsListener = androidx.compose.ui.focus.FocusRequesterModifierNode
