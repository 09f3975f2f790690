package app.ui

typealias KeyInputEvent = androidx.compose.ui.input.key.KeyEvent
