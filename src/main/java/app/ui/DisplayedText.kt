package app.ui

/** A text field's text as shown, after its visual transformation. */
typealias DisplayedText = androidx.compose.ui.text.input.TransformedText
