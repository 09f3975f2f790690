/*
 * Acts as a two-argument suspending block that takes a PointerInputScope and a continuation,
 * passes two callback objects to cc3.d once, and ends with Unit. create makes a fresh copy holding
 * the scope in receiver, and invokeSuspend runs in two steps keyed by label.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui

import androidx.compose.ui.input.pointer.PointerInputScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda

internal class RetryingCollector(
    @JvmField val block: () -> Unit,
    continuation: Continuation<Any?>?
) : SuspendLambda(2, continuation), (Any?, Any?) -> Any? {
    @JvmField
    var label: Int = 0

    @JvmField
    var receiver: Any? = null

    @Suppress("UNCHECKED_CAST")
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        // A new instance per call keeps label and receiver private to that run.
        val result = RetryingCollector(block, completion as Continuation<Any?>)
        result.receiver = value
        return result
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1 as PointerInputScope, p2 as Continuation<*>) as RetryingCollector).invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val scope = this.receiver as PointerInputScope?
        when (label) {
            0 -> {
                result.throwOnFailure()
                val onLongPress = CallbackLambda(block, 1)
                val onTap = SharedLambda(22)
                // Cleared before suspending so this object does not keep the scope alive while it
                // waits.
                this.receiver = null
                // Set before the call so a later resume lands in step 1; any other label throws.
                label = 1
                if (cc3.d(scope!!, onLongPress, null, onTap, this, 5) === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
            }
            1 -> {
                result.throwOnFailure()
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }
}
