package app.ui

/** The focus requester of a text field. */
typealias FocusController = androidx.compose.ui.focus.FocusRequester
