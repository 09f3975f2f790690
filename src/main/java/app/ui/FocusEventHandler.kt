package app.ui

import androidx.compose.ui.focus.FocusEventModifierNode
import androidx.compose.ui.focus.FocusState

/** A node told of each focus change of its focus target. */
interface FocusEventHandler : FocusEventModifierNode {
    fun onFocusStateChanged(focusState: FocusState)

    override fun onFocusEvent(focusState: FocusState) = onFocusStateChanged(focusState)
}
