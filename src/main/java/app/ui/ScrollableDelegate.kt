package app.ui

import androidx.compose.animation.core.Spring
import androidx.compose.foundation.MutatePriority
import androidx.compose.foundation.gestures.ScrollScope
import androidx.compose.foundation.gestures.ScrollableState
import kotlin.math.roundToInt

/** A scrollable state that hands each scroll delta to [onDelta] (foundation's ScrollableState(onDelta)). */
class ScrollableDelegate(onDelta: (Float) -> Float) {
    private val state: ScrollableState = ScrollableState(onDelta)

    fun isScrollInProgress(): Boolean = state.isScrollInProgress

    fun dispatchDelta(delta: Float): Float = state.dispatchRawDelta(delta)

    @Suppress("UNCHECKED_CAST")
    suspend fun scroll(priority: MutatePriority, block: Function2<*, *, *>) {
        state.scroll(priority, block as suspend ScrollScope.() -> Unit)
    }
}

/**
 * A scroll state's delta consumer (kind 28): moves the state's index by [delta] within 0 and its
 * maximum, keeping the fraction below a whole pixel for the next delta; yields what it consumed
 * (all of [delta] while not clamped).
 */
class ScrollDeltaLambda(val kind: Int, val state: FlingScrollState) : (Float) -> Float {
    override fun invoke(delta: Float): Float {
        val absolute = state.indexState.intValue + delta + state.remainder
        val newValue = absolute.coerceIn(0f, state.maxIndexState.intValue.toFloat())
        val changed = absolute != newValue
        val consumed = newValue - state.indexState.intValue
        val consumedInt = consumed.roundToInt()
        state.indexState.intValue += consumedInt
        state.remainder = consumed - consumedInt
        return if (changed) consumed else delta
    }
}

object SpringDamping {
    @JvmField val value: Float = Spring.DampingRatioNoBouncy
}

object SpringStiffness {
    @JvmField val value: Float = Spring.StiffnessMedium
}
