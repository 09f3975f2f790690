package app.ui

/** A text field's IME options. */
typealias ImeOptionsState = androidx.compose.ui.text.input.ImeOptions
