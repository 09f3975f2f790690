package app.ui

// Forwards pointer events to a delegated suspending pointer-input node.
class ScrollingPointerModifier(
    var scrollingLogicState: MutableState<*>,
) : DelegatingNode(), PointerInputModifierNode {
    var mouseWheelScrollConfig: MouseWheelScrollConfig = MouseWheelScrollConfig.Default
    /**
     * The delegated node shares this modifier's lifecycle, and pointer events and cancellation are
     * both forwarded to it.
     */
    val pointerInputNode = delegate(SuspendingPointerInputModifierNode(EventCollector(this, null)))

    override fun onPointerEvent(pointerEvent: PointerEvent, pass: PointerEventPass, bounds: IntSize) {
        pointerInputNode.onPointerEvent(pointerEvent, pass, bounds)
    }

    /**
     * Forwarding cancellation lets the delegated node end any gesture in progress.
     */
    override fun onCancelPointerInput() {
        pointerInputNode.onCancelPointerInput()
    }
}
