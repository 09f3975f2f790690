/*
 * Delegates ScrollBehavior to another instance but overrides isEnabled and isFlingEnabled with
 * derived states computed from the scroller position.
 */
package app.ui

class ScrollableStateWrapper(
    val delegate: ScrollBehavior,
    position: ScrollerPosition,
) : ScrollBehavior by delegate {
    val canScrollBackwardState = StateFactory.derivedState(ScrollCapabilityCheck(position, 1))
    val canScrollForward =
        StateFactory.derivedState(ScrollCapabilityCheck(position, 0))

    /**
     * isEnabled reads the check built with 1, and isFlingEnabled reads the one built with 0.
     */
    override val isEnabled: Boolean
        get() = canScrollBackwardState.value as Boolean
    override val isFlingEnabled: Boolean
        get() = canScrollForward.value as Boolean
}
