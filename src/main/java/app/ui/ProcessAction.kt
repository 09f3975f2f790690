package app.ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** The scroll-by accessibility action: scrolls [state] by the delta along its axis in [scope]. */
class ProcessAction(
    val scope: CoroutineScope,
    val isVertical: Boolean,
    val state: FlingScrollState,
) : (Float, Float) -> Boolean {
    override fun invoke(x: Float, y: Float): Boolean {
        scope.launch { state.dispatchFling(if (isVertical) y else x) }
        return true
    }
}
