package app.ui

import androidx.compose.foundation.gestures.ScrollScope
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.Ref

/**
 * The scroll that a fling runs: flings [controller]'s axis with the packed velocity [available]
 * through its fling behavior, and writes the velocity left over to [remaining], packed.
 */
class FlingScrollBlock(
    val controller: NestedScrollController,
    val remaining: Ref.LongRef,
    val available: Long,
    val completion: Continuation<*>?,
) : suspend (ScrollScope) -> Unit {
    override suspend fun invoke(scope: ScrollScope) {
        val velocity = controller.reverseIfNeeded(controller.toFloat(available))
        val left = with(controller.flingBehavior) { scope.performFling(velocity) }
        remaining.element = controller.toOffset(controller.reverseIfNeeded(left)).packed
    }
}
