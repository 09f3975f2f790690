@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package app.ui

import androidx.compose.foundation.text.LegacyTextFieldState
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.CommitTextCommand
import androidx.compose.ui.text.input.DeleteAllCommand
import androidx.compose.ui.text.input.EditCommand
import androidx.compose.ui.text.input.TextFieldValue

/** A text field's set-text action: replaces the whole text, through the input session when there is one. */
class SetTextAction(
    private val readOnly: Boolean,
    private val enabled: Boolean,
    private val state: LegacyTextFieldState,
    private val receiver: SemanticsPropertyReceiver,
) : (AnnotatedString) -> Boolean {
    override fun invoke(text: AnnotatedString): Boolean {
        if (readOnly || !enabled) return false
        val session = state.inputSession
        if (session != null) {
            applyEdit(state, listOf(DeleteAllCommand(), CommitTextCommand(text, 1)))
        } else {
            state.onValueChange.invoke(TextFieldValue(text.text, TextRange(text.text.length)))
        }
        return true
    }
}

/** Applies [ops] to [state]'s edit buffer, tells the input session, and reports the new value. */
internal fun applyEdit(state: LegacyTextFieldState, ops: List<EditCommand>) {
    val value = state.processor.apply(ops)
    state.inputSession?.updateState(null, value)
    state.onValueChange.invoke(value)
}
