package app.ui

import androidx.compose.foundation.gestures.ScrollScope
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollDispatcher

/**
 * A scroll of [delta] through the nested-scroll chain (kind 3): the parents consume first, then
 * [scope] scrolls by what is left along [controller]'s axis, then the parents take the rest;
 * yields all that was consumed.
 */
class OffsetScrollLambda(
    val controller: NestedScrollController,
    val source: Int,
    val scope: ScrollScope,
    val kind: Int,
) : (Offset) -> Offset {
    override fun invoke(delta: Offset): Offset {
        val dispatcher = controller.nestedScrollDispatcher.value as NestedScrollDispatcher
        val nestedSource = nestedScrollSource(source)
        val consumedByParents = dispatcher.dispatchPreScroll(delta, nestedSource)
        val available = delta - consumedByParents
        val selfDelta = controller.reverseIfNeeded(controller.toFloat(available.packed))
        val consumedBySelf = controller.toOffset(controller.reverseIfNeeded(scope.scrollBy(selfDelta)))
        val consumedAfter = dispatcher.dispatchPostScroll(consumedBySelf, available - consumedBySelf, nestedSource)
        return consumedByParents + consumedBySelf + consumedAfter
    }
}
