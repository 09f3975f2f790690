@file:OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)

package app.ui

import androidx.compose.foundation.MutatePriority
import androidx.compose.foundation.gestures.ScrollScope
import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Ref

class NestedScrollController(
    val orientation: Orientation,
    val reverseDirection: Boolean,
    val nestedScrollDispatcher: MutableState<Any?>,
    val scrollableState: ScrollableState,
    val flingBehavior: FlingBehavior,
    val overscrollEffect: OverscrollEffect?
) {
    /**
     * A flag to indicate whether a fling is in progress.
     */
    val isAnimating: MutableState<Any?> = StateFactory.mutableValueOf(false)

    /**
     * Dispatches a scroll delta along the main axis, through the overscroll effect when the
     * content can scroll.
     */
    fun ScrollScope.dispatchScroll(availableDelta: Long, source: Int): Long {
        // Only the main-axis component of the delta is kept, and the cross axis is set to 0.
        val scrollDelta = if (orientation == Orientation.Horizontal) {
            Offsets.offset(Offset.xOf(availableDelta), 0.0f)
        } else {
            Offsets.offset(0.0f, Offset.yOf(availableDelta))
        }
        val performScroll = OffsetScrollLambda(this@NestedScrollController, source, this, 3)
        val overscroll = overscrollEffect
        if (overscroll != null) {
            val state = scrollableState
            // Overscroll handles the delta only when the content can scroll at least one way.
            // Otherwise the delta goes straight to the scroll.
            if (state.canScrollForward() || state.canScrollBackward()) {
                return overscroll.applyToScroll(scrollDelta, source, performScroll)
            }
        }
        return (performScroll.invoke(scrollDelta) as Offset).packed
    }

    /**
     * Runs a scroll with the given velocity and returns the velocity left afterwards.
     */
    suspend fun flingScroll(available: Long): Velocity {
        // The scroll block gets the LongRef so it can write back what is left. If it never writes,
        // the full input velocity is returned.
        val remaining = Ref.LongRef()
        remaining.element = available
        scrollableState.scroll(MutatePriority.Default, FlingScrollBlock(this, remaining, available, null))
        return Velocity(remaining.element)
    }

    /**
     * Flings along the main axis, through the overscroll effect when the content can scroll.
     */
    suspend fun fling(initialVelocity: Long) {
        isAnimating.setValue(true)
        val velocity = if (orientation == Orientation.Horizontal) {
            Velocity.copy(initialVelocity, 0.0f, 0.0f, 1)
        } else {
            Velocity.copy(initialVelocity, 0.0f, 0.0f, 2)
        }
        val performFling = FlingBlock(this, null)
        val overscroll = overscrollEffect
        if (overscroll != null && (scrollableState.canScrollForward() || scrollableState.canScrollBackward())) {
            overscroll.applyToFling(velocity, performFling)
        } else {
            performFling.invoke(Velocity(velocity))
        }
        isAnimating.setValue(false)
    }

    /**
     * With reverseDirection set, the sign flips, so 12 becomes -12.
     */
    fun reverseIfNeeded(value: Float): Float =
        if (reverseDirection) value * -1 else value

    fun toFloat(offset: Long): Float =
        if (orientation == Orientation.Horizontal) Offset.xOf(offset) else Offset.yOf(offset)

    fun toOffset(value: Float): Offset {
        // Zero maps to Offset.Zero for both orientations.
        return if (value == 0.0f) {
            Offset.Zero
        } else if (orientation == Orientation.Horizontal) {
            Offsets.offset(value, 0.0f)
        } else {
            Offsets.offset(0.0f, value)
        }
    }
}

/** [offset]'s component along the controller's axis. */
fun NestedScrollController.toFloat(offset: Offset): Float = toFloat(offset.packed)

/** Flings with [available] and yields the velocity left over. */
suspend fun NestedScrollController.preFling(available: androidx.compose.ui.unit.Velocity): androidx.compose.ui.unit.Velocity {
    val left = flingScroll(PackedValues.pack(available.x, available.y))
    return androidx.compose.ui.unit.Velocity(left.x, left.y)
}

/** The fling when a drag stops (the library's onDragStopped); a cancelled drag passes zero. */
suspend fun NestedScrollController.postFling(initialVelocity: Long) = fling(initialVelocity)
