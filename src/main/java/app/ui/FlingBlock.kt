package app.ui

import androidx.compose.ui.input.nestedscroll.NestedScrollDispatcher
import kotlin.coroutines.Continuation

/**
 * A fling through the nested-scroll chain: the parents take their part of the velocity first, then
 * [controller] flings with the rest, then the parents take what is left; yields the velocity consumed.
 */
class FlingBlock(val controller: NestedScrollController, val completion: Continuation<*>?) : suspend (Velocity) -> Velocity {
    override suspend fun invoke(velocity: Velocity): Velocity {
        val dispatcher = controller.nestedScrollDispatcher.value as NestedScrollDispatcher
        val start = androidx.compose.ui.unit.Velocity(velocity.x, velocity.y)
        val available = start - dispatcher.dispatchPreFling(start)
        val left = controller.flingScroll(PackedValues.pack(available.x, available.y))
        val leftOver = androidx.compose.ui.unit.Velocity(left.x, left.y)
        val consumedAfter = dispatcher.dispatchPostFling(available - leftOver, leftOver)
        val consumed = start - (leftOver - consumedAfter)
        return Velocity(PackedValues.pack(consumed.x, consumed.y))
    }
}
