/*
 * Holds a scroll position as int states: an offset, an index starting at the constructor argument
 * and a max index starting at Int.MAX_VALUE. Scrolling, fling dispatch and isScrolling go to a
 * ScrollableDelegate built around this object, and isEnabled and isFlingEnabled read two derived
 * states built from StateComparisonLambda with modes 3 and 2.
 */
package app.ui

import androidx.compose.foundation.MutatePriority


class FlingScrollState(i: Int) : ScrollBehavior {
    override val isEnabled: Boolean
        get() = canScrollForwardState.value as Boolean
    override val isFlingEnabled: Boolean
        get() = canScrollBackwardState.value as Boolean

    @JvmField
    val offsetState = MutableStates.intState(0)
    @JvmField
    val indexState = MutableStates.intState(i)
    @JvmField
    val maxIndexState = MutableStates.intState(Int.MAX_VALUE)

    companion object {
        @JvmField
        val DEFAULT_SPRING = AnimationSpecs.spring(SpringDamping.value, SpringStiffness.value)
    }

    override val isScrolling: Boolean get() {
        return scrollDeltaConsumer.isScrollInProgress()
    }

    @JvmField
    var remainder = 0.0f
    @JvmField
    val itemsInfo = InteractionEmitter()

    override fun dispatchFling(f: Float): Float {
        return scrollDeltaConsumer.dispatchDelta(f)
    }

    override suspend fun performFling(scope: MutatePriority, function: Function2<*, *, *>) {
        scrollDeltaConsumer.scroll(scope, function)
    }

    /**
     * Properties initialize in declaration order, so when this receives this,
     * canScrollForwardState and canScrollBackwardState are still unset.
     */
    @JvmField
    val scrollDeltaConsumer =
        ScrollableDelegate(ScrollDeltaLambda(28, this))
    @JvmField
    val canScrollForwardState = StateFactory.derived(
        StateComparisonLambda(
            this,
            3
        )
    )
    @JvmField
    val canScrollBackwardState = StateFactory.derived(
        StateComparisonLambda(this, 2)
    )
}

/** The state of the scroll position. */
val FlingScrollState.state: androidx.compose.runtime.MutableIntState get() = indexState

/** The state's current value. */
fun androidx.compose.runtime.MutableIntState.current(): Int = intValue
