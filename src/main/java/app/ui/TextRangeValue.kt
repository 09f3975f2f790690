package app.ui

import androidx.compose.ui.text.TextRange

/** A text range as a property value, and its test for an empty range. */
object TextRangeValue {
    operator fun invoke(range: TextRange): TextRange = range

    fun isCollapsed(range: TextRange): Boolean = range.collapsed
}
