@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package app.ui

import androidx.compose.foundation.text.LegacyTextFieldState
import androidx.compose.ui.text.TextLayoutResult

/** Kind 1: a text field's layout result getter: adds [state]'s layout, if it has one. */
class LayoutResultGetter(private val state: LegacyTextFieldState, private val kind: Int) : (MutableList<TextLayoutResult>) -> Boolean {
    override fun invoke(results: MutableList<TextLayoutResult>): Boolean {
        val layout = state.layoutResult ?: return false
        results.add(layout.value)
        return true
    }
}
