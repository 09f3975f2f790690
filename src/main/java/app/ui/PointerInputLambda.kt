/*
 * Runs gesture detection as a resumable suspend block on a pointer input scope. invoke builds a
 * fresh instance through create, which keeps the scope, and starts it at once. invokeSuspend
 * builds two callbacks from the activity and both states, then passes them to
 * PointerGestures.detectGestures, and label records whether that call is still pending.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui

import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputScope
import com.solrabex.MainActivity
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda

/**
 * Suspend block run on a pointer scope that starts gesture detection with callbacks
 * bound to the activity and its two states.
 */
internal class PointerInputLambda(
    @JvmField val activity: MainActivity,
    @JvmField val firstState: MutableState<Any?>,
    @JvmField val secondState: MutableState<Any?>,
    continuation: Continuation<Any?>?
) : SuspendLambda(2, continuation), Function2<Any?, Any?, Any?> {
    @JvmField var label: Int = 0
    @JvmField var scope: Any? = null

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        @Suppress("UNCHECKED_CAST")
        val lambda = PointerInputLambda(activity, firstState, secondState, completion as Continuation<Any?>)
        // The received scope is stored on the new instance because invokeSuspend reads it back
        // from this field.
        lambda.scope = value
        return lambda
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        // p1 must be a PointerInputScope and p2 a Continuation; any other types throw on the cast.
        return (create(p1 as PointerInputScope, p2 as Continuation<*>) as PointerInputLambda)
            .invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val pointerScope = scope as PointerInputScope
        val suspended = COROUTINE_SUSPENDED
        // Label 0 is the first run, label 1 is the resume after detection, and any other value
        // throws.
        when (label) {
            0 -> {
                result.getOrThrow()
                val onActivity = ActivityStateCallback(activity, firstState, secondState, 14)
                val onState = StateCallback(firstState, 6)
                // label is set to 1 before the call, so a later resume takes the branch that only
                // rethrows a failed result.
                label = 1
                // If detection suspends, the suspension marker goes back to the caller; otherwise
                // control falls through and the block returns Unit.
                if (PointerGestures.detectGestures(pointerScope, onActivity, onState, this, 5) === suspended) {
                    return suspended
                }
            }
            1 -> result.getOrThrow()
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }
}
