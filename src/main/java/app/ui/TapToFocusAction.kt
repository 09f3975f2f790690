@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package app.ui

import androidx.compose.foundation.text.LegacyTextFieldState
import androidx.compose.ui.focus.FocusRequester

/** A text field's click action: focuses the field, or shows the keyboard if it has focus and can be edited. */
class TapToFocusAction(private val state: LegacyTextFieldState, private val focusRequester: FocusRequester, private val readOnly: Boolean) : () -> Boolean {
    override fun invoke(): Boolean {
        if (!state.hasFocus) {
            focusRequester.requestFocus()
        } else if (!readOnly) {
            state.keyboardController?.show()
        }
        return true
    }
}
