package app.ui

/** The focus state of a focus target. */
typealias FocusStateValue = androidx.compose.ui.focus.FocusState
