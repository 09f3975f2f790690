package app.ui

typealias FocusStatus = androidx.compose.ui.focus.FocusState
