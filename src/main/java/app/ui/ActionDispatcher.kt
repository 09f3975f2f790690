@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package app.ui

import androidx.compose.foundation.text.LegacyTextFieldState
import androidx.compose.ui.text.input.ImeOptions

/** Kind 6: a text field's IME action: runs the field's handler for its IME action. */
class ActionDispatcher(private val kind: Int, private val state: LegacyTextFieldState, private val imeOptions: ImeOptions) : () -> Boolean {
    override fun invoke(): Boolean {
        state.onImeActionPerformed.invoke(imeOptions.imeAction)
        return true
    }
}
