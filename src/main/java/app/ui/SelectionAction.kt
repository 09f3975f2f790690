/*
 * Handles a set-selection request on a legacy text field, first mapping offsets given in the shown
 * text back to the original text. It refuses when the field is disabled or when the range equals
 * the current selection. An in-bounds range is written through the state's value callback, and the
 * field enters selection mode only for a non-empty range given in shown coordinates. An
 * out-of-bounds range leaves selection mode and fails.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package app.ui

import androidx.compose.foundation.text.LegacyTextFieldState
import androidx.compose.foundation.text.selection.TextFieldSelectionManager
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TextFieldValue

/** A text field's set-selection action: selects the range, given in the shown or in the original text. */
class SelectionAction(
    private val offsetMapping: OffsetMapping,
    private val manager: TextFieldSelectionManager,
    private val state: LegacyTextFieldState,
    private val value: TextFieldValue,
    private val enabled: Boolean,
) : (Int, Int, Boolean) -> Boolean {
    override fun invoke(selectionStart: Int, selectionEnd: Int, relativeToOriginalText: Boolean): Boolean {
        val start = if (relativeToOriginalText) selectionStart else offsetMapping.transformedToOriginal(selectionStart)
        val end = if (relativeToOriginalText) selectionEnd else offsetMapping.transformedToOriginal(selectionEnd)
        if (!enabled) return false
        if (start == value.selection.start && end == value.selection.end) return false
        // Bounds are checked against the original text; with length 5, (5, 2) is accepted but (0,
        // 6) is rejected.
        if (minOf(start, end) >= 0 && maxOf(start, end) <= value.annotatedString.length) {
            if (relativeToOriginalText || start == end) {
                manager.exitSelectionMode()
            } else {
                manager.enterSelectionMode()
            }
            state.onValueChange.invoke(TextFieldValue(value.annotatedString, TextRange(start, end)))
            return true
        }
        manager.exitSelectionMode()
        return false
    }
}
