/*
 * Passes scroll that the child left over to a controller's scrollable state when enabled. It also
 * marks a fling as running from the first fling pre-scroll until onPostFling. Post-scroll and
 * post-fling do nothing while disabled, but onPostFling clears isAnimating in every case.
 */
package app.ui

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.unit.Velocity

class PullRefreshNestedScroll(
    private val stateHolder: MutableState<NestedScrollController>,
    private val enabled: Boolean,
) : NestedScrollConnection {
    override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
        // A fling is about to reach this node; the flag is cleared again in onPostFling.
        if (source == NestedScrollSource.Fling) {
            stateHolder.value.isAnimating.value = true
        }
        return Offset.Zero
    }

    override fun onPostScroll(
        consumed: Offset,
        available: Offset,
        source: NestedScrollSource,
    ): Offset =
        if (enabled) {
            val controller = stateHolder.value
            val scrollableState = controller.scrollableState
            if (scrollableState.isScrolling) {
                Offset.Zero
            } else {
                // The available offset becomes a float on the controller's axis and may be
                // reversed before dispatch. The consumed amount is reversed back and turned into
                // an Offset, so the parent sees consumption in its own direction.
                val delta = controller.reverseIfNeeded(controller.toFloat(available))
                val consumedDelta = scrollableState.dispatchRawDelta(delta)
                controller.toOffset(controller.reverseIfNeeded(consumedDelta))
            }
        } else {
            Offset.Zero
        }

    override suspend fun onPostFling(
        consumed: Velocity,
        available: Velocity,
    ): Velocity {
        val result =
            if (!enabled) {
                Velocity.Zero
            } else {
                val controller = stateHolder.value
                val remaining = controller.preFling(available)
                // Reports available minus what preFling returns as consumed. For example, 1000
                // available and 300 returned reports 700.
                available - remaining
            }
        stateHolder.value.isAnimating.value = false
        return result
    }
}
