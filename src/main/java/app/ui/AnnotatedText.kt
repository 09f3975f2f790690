package app.ui

import androidx.compose.ui.text.AnnotatedString

/** A text with styled ranges. */
typealias AnnotatedText = AnnotatedString

/** The plain text. */
val AnnotatedString.content: String get() = text
