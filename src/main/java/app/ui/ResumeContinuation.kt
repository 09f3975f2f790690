/*
 * invokeSuspend stores the incoming result, sets the sign bit of resumeState and calls
 * runSuspending again with this object as the continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui

import kotlin.coroutines.jvm.internal.ContinuationImpl

// Continuation of Owner.runSuspending: keeps the result and re-enters the owner's call
internal class ResumeContinuation(
    val owner: Owner,
    impl: ContinuationImpl?
) : ContinuationImpl(impl) {

    var result: Owner? = null
    var resultValue: Any? = null
    var resumeState: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.resultValue = result.value
        // OR with Int.MIN_VALUE sets only the sign bit and keeps the lower bits of resumeState.
        this.resumeState = this.resumeState or Int.MIN_VALUE
        return this.owner.runSuspending(this)
    }
}
