/*
 * Saves the suspended state of RetryRunner.run, which is a counter reference, the last result and
 * a label. On resume it re-enters run with 0L and itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui

import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.jvm.internal.Ref

internal class RetryContinuation(
    @JvmField val outer: RetryRunner,
    completion: ContinuationImpl
) : ContinuationImpl(completion) {
    @JvmField
    var counterRef: Ref.LongRef? = null

    @JvmField
    var result: Any? = null

    @JvmField
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        // Stores the raw result value, which may hold a failure, so run can read it after
        // re-entry.
        this.result = result.value
        label = label or Int.MIN_VALUE // marks the continuation as resumed
        return outer.run(0L, this)
    }
}
