package app.ui

import androidx.compose.runtime.MutableState

/** Kind 2: a reaction picked in the call's reaction row: it is sent, and the row closes. */
class ClickAction(private val kind: Int, private val onClick: () -> Unit, private val open: MutableState<Any?>) : () -> Unit {
    override fun invoke() {
        onClick()
        open.value = false
    }
}
