package app.ui

import androidx.compose.runtime.MutableState

/** Kind 2: a reaction picked in a message's reaction row (ComposeLambdaBlock branch 1): it is sent, and the row closes. */
class ClickAction(private val kind: Int, private val onClick: () -> Unit, private val open: MutableState<Any?>) : () -> Unit {
    override fun invoke() {
        onClick()
        open.value = false
    }
}
