/*
 * Continuation used by SuspendCalls.run that keeps the call's owner, request, block and result
 * reference across suspension. On resume it stores the result, sets the sign bit of label so that,
 * for example, label 2 becomes negative, and calls run again with itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.jvm.internal.Ref

class SuspendCallContinuation(completion: Continuation<Any?>?) : ContinuationImpl(completion) {
    var owner: OwnerScope? = null
    var request: PendingRequest? = null
    var block: Function1<*, *>? = null
    var resultRef: Ref.ObjectRef<*>? = null
    var result: Result<Any?> = Result.success(null)
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // Flags the state machine as resumed.
        this.label = this.label or Int.MIN_VALUE
        return SuspendCalls.run(null, null, 0L, null, this)
    }
}
