package app.ui

import androidx.compose.runtime.MutableState

/**
 * Result callback of a view-model action. Kind 2 (subscriber purchase) ends the processing flag
 * and shows the message; kinds 9 and 10 (block and unblock from the chat menu) keep no state.
 */
class ActionCallback private constructor(
    val kind: Int,
    val isProcessing: MutableState<Any?>?,
    val statusText: MutableState<Any?>?,
) : (Boolean, String) -> Unit {

    constructor(isProcessing: MutableState<Any?>, statusText: MutableState<Any?>, kind: Int) :
        this(kind, isProcessing, statusText)

    constructor(kind: Int) : this(kind, null, null)

    override fun invoke(success: Boolean, message: String) {
        if (kind == 2) {
            isProcessing!!.value = false
            statusText!!.value = message
        }
    }
}
