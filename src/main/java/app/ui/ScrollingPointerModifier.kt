/*
 * A Compose modifier node that hands every pointer event and cancellation to a delegated
 * suspending pointer-input node, whose handler runs EventCollector over this node. The process
 * extension turns an unconsumed mouse-wheel event into a raw scroll delta on the
 * NestedScrollController held in scrollingLogicState.
 */
package app.ui

import androidx.compose.ui.input.pointer.PointerEvent
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerEventType
import androidx.compose.ui.input.pointer.SuspendingPointerInputModifierNode
import androidx.compose.ui.node.DelegatingNode
import androidx.compose.ui.node.PointerInputModifierNode
import androidx.compose.ui.node.requireDensity
import androidx.compose.ui.unit.IntSize

// Forwards pointer events to a delegated suspending pointer-input node.
class ScrollingPointerModifier(
    var scrollingLogicState: MutableState<*>,
) : DelegatingNode(), PointerInputModifierNode {
    /**
     * process uses this to turn a wheel event into a delta, so replacing it changes how far one
     * wheel turn scrolls.
     */
    var mouseWheelScrollConfig: MouseWheelScrollConfig = MouseWheelScrollConfig.Default
    /**
     * delegate attaches the child node to this node's lifecycle; the two pointer callbacks below
     * forward to it.
     */
    val pointerInputNode = delegate(SuspendingPointerInputModifierNode { with(EventCollector(this@ScrollingPointerModifier)) { collectEvents() } })

    override fun onPointerEvent(pointerEvent: PointerEvent, pass: PointerEventPass, bounds: IntSize) {
        pointerInputNode.onPointerEvent(pointerEvent, pass, bounds)
    }

    override fun onCancelPointerInput() {
        pointerInputNode.onCancelPointerInput()
    }
}

/**
 * A mouse-wheel event: scrolls the scrolling logic by the wheel's turn, and consumes the event when
 * that moved the content.
 */
fun ScrollingPointerModifier.process(event: PointerEvent) {
    // Events that are not of scroll type, or that already have any consumed change, are left
    // alone.
    if (event.type != PointerEventType.Scroll || event.changes.any { it.isConsumed }) return
    val controller = scrollingLogicState.value as NestedScrollController
    val delta = with(mouseWheelScrollConfig) { requireDensity().scrollOf(event) }
    // reverseIfNeeded is applied to the delta before dispatch and again to the amount
    // dispatchRawDelta reports as consumed; only whether that result is zero is used below.
    val consumed = controller.reverseIfNeeded(
        controller.scrollableState.dispatchRawDelta(controller.reverseIfNeeded(controller.toFloat(delta))),
    )
    // Changes are consumed only when some content actually moved, so a wheel turn that scrolls
    // nothing stays available to other handlers.
    if (consumed != 0f) event.changes.forEach { it.consume() }
}
