package app.ui

import androidx.compose.ui.text.AnnotatedString

/** The plain text. */
val AnnotatedString.content: String get() = text
