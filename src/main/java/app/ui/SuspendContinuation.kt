/*
 * Holds the state of a suspended awaitDown call: the pointer scope, the last resumed value and a
 * label.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui

import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class SuspendContinuation(
    continuation: Continuation<Any?>?
) : ContinuationImpl(continuation) {

    var coroutineOwner: AwaitPointerEventScope? = null
    var result: Any? = null
    var label = 0

    /**
     * Stores the resumed value, sets the top bit of label, then calls awaitDown again with this
     * object as its continuation.
     */
    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        label = label or Int.MIN_VALUE
        return awaitDown(null, this)
    }
}
