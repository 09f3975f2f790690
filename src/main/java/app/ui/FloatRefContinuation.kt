/*
 * Continuation state for suspending Flings.fling. It holds the float reference and label that the
 * function keeps across a suspension, along with the last resumed result. Resuming re-enters fling
 * with this object as its continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.jvm.internal.Ref

internal class FloatRefContinuation(continuation: Continuation<Any?>?) : ContinuationImpl(continuation) {
    /**
     * Keeps the float reference alive between suspension and resumption of fling.
     */
    @JvmField
    var floatRef: Ref.FloatRef? = null
    /**
     * Resume point of the suspended fling; invokeSuspend sets its top bit before re-entry.
     */
    @JvmField
    var label: Int = 0
    @JvmField
    var result: Any? = null

    /**
     * Saves the resumed value, sets the sign bit of label and calls fling again with null
     * arguments, so that the state needed for resuming comes from this continuation.
     */
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        this.label = (this.label or Int.MIN_VALUE)
        return Flings.fling(null, 0f, null, this)
    }
}
