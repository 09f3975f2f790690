/*
 * Holds the suspended state of GestureState.runGesture. On resume it stores the raw result, sets
 * the highest bit of label, and calls runGesture again with outer, null and itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui

import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlinx.coroutines.CoroutineScope

internal class OuterContinuation(
    @JvmField val outer: GestureState,
    completion: ContinuationImpl
) : ContinuationImpl(completion) {
    @JvmField var owner: GestureState? = null
    @JvmField var scope: CoroutineScope? = null
    @JvmField var result: Any? = null
    @JvmField var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // The OR keeps the existing low bits of label and adds only the sign bit; for example,
        // label 1 becomes Int.MIN_VALUE + 1.
        label = label or Int.MIN_VALUE
        return GestureState.runGesture(outer, null, this)
    }
}
