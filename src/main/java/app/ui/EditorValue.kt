package app.ui

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue

/** The text with its styles. */
val TextFieldValue.annotated: AnnotatedString get() = annotatedString

/** The range packed into a Long: start high, end low. */
val TextRange.packed: Long get() = (start.toLong() shl 32) or (end.toLong() and 0xFFFFFFFFL)
