package app.ui

/** A text's underline or strike-through. */
typealias DecorationStyle = androidx.compose.ui.text.style.TextDecoration
