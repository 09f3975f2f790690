/*
 * Runs a text field's insert-text accessibility action. With an active input session the edit is
 * sent as commands; otherwise the new value is built and passed to onValueChange.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package app.ui

import androidx.compose.foundation.text.LegacyTextFieldState
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.CommitTextCommand
import androidx.compose.ui.text.input.FinishComposingTextCommand
import androidx.compose.ui.text.input.TextFieldValue

/** A text field's insert-text action: puts the text in place of the selection, the cursor after it. */
class InsertTextAction(
    private val readOnly: Boolean,
    private val enabled: Boolean,
    private val state: LegacyTextFieldState,
    private val receiver: SemanticsPropertyReceiver,
    private val value: TextFieldValue,
) : (AnnotatedString) -> Boolean {
    override fun invoke(text: AnnotatedString): Boolean {
        // A read-only or disabled field returns false and changes nothing.
        if (readOnly || !enabled) return false
        if (state.inputSession != null) {
            // Ends any composing region first, then commits the text with cursor position 1, which
            // puts the cursor just after it.
            applyEdit(state, listOf(FinishComposingTextCommand(), CommitTextCommand(text, 1)))
        } else {
            val selection = value.selection
            // Min and max also handle a reversed selection. For "hello" with selection 1..3,
            // inserting "XY" gives "hXYlo" with the cursor at 3.
            val newText = value.text.replaceRange(selection.min, selection.max, text)
            state.onValueChange.invoke(TextFieldValue(newText, TextRange(selection.min + text.length)))
        }
        return true
    }
}
