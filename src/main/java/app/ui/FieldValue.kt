package app.ui

/** A text field's value: its text and selection. */
typealias FieldValue = androidx.compose.ui.text.input.TextFieldValue
