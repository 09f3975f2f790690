@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui

import androidx.compose.ui.input.pointer.PointerInputChange
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.jvm.internal.Ref

/**
 * Continuation state for awaitChange; keeps its fields across suspension and re-enters awaitChange
 * from invokeSuspend.
 */
internal class StateContinuation(completion: Continuation<Any?>?) : ContinuationImpl(completion) {
    @JvmField var state: PointerInputChange? = null
    @JvmField var holder: Ref.ObjectRef<Any?>? = null
    @JvmField var result: Any? = null
    @JvmField var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // Sets the sign bit of label on every resume, then re-enters awaitChange with this
        // continuation and null, zero arguments.
        label = label or Int.MIN_VALUE
        return PointerGestures.awaitChange(null, 0L, this)
    }
}
