package app.ui

/** The offset mapping between a text field's text and its transformed text. */
typealias PositionMapping = androidx.compose.ui.text.input.OffsetMapping
