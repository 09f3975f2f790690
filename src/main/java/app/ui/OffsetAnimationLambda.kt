/*
 * Runs a press gesture as a suspending state machine. invoke makes a fresh copy bound to the new
 * continuation, stores the press scope and the packed press offset, and then runs invokeSuspend.
 * Step 0 writes an offset derived from the press coordinate into the shared offset state and
 * suspends on the scope's await. Step 1 handles the result after resumption. The offset and height
 * states belong to the creator and are written in place.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui

import androidx.compose.foundation.gestures.PressGestureScope
import androidx.compose.foundation.gestures.PressGestureScopeImpl
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda

// Sets the offset from the pressed position, waits, and resets it to zero when cancelled
internal class OffsetAnimationLambda(
    val reverse: Boolean,
    val distance: Int,
    val offset: MutableState<Float>,
    val height: MutableState<Float>,
    continuation: Continuation<Any?>?
) : SuspendLambda(3, continuation), Function3<PressGestureScope, Offset, Continuation<Any?>?, Any?> {

    /**
     * Step to resume at: 0 before the first run, 1 after suspending on await; any other value
     * throws.
     */
    var label: Int = 0
    var p1: PressGestureScope? = null
    /**
     * The press Offset in its packed Long form, as Offset.value holds it.
     */
    var p2: Long = 0L

    override fun invoke(
        param1: PressGestureScope,
        param2: Offset,
        continuation: Continuation<Any?>?
    ): Any? {
        // A new instance for each press keeps that press's step and fields apart from this
        // instance, which only carries the captured values.
        val lambda = OffsetAnimationLambda(
            this.reverse,
            this.distance,
            this.offset,
            this.height,
            continuation
        )
        lambda.p1 = param1
        lambda.p2 = param2.value
        return lambda.invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        when (label) {
            0 -> {
                result.getOrThrow()
                val targetValue = if (reverse) {
                    // With reverse set, a distance of 300 and a coordinate of 120, the target is
                    // 180; without reverse, it would be 120.
                    distance.toFloat() - Offset.coordinate(p2)
                } else {
                    Offset.coordinate(p2)
                }
                // A target of 180 with a height of 40 writes 140.
                offset.value = targetValue - height.value

                try {
                    // The label is set before await so that a later resume enters at step 1.
                    label = 1
                    if ((p1 as PressGestureScopeImpl).await(this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                } catch (_: FlowCancellationException) {
                    offset.value = 0f
                }
            }
            1 -> {
                try {
                    result.getOrThrow()
                } catch (_: FlowCancellationException) {
                    offset.value = 0f
                }
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }
}
