@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui

import androidx.compose.foundation.interaction.FocusInteraction
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.node.DelegatingNode
import androidx.compose.ui.node.LayoutAwareModifierNode
import androidx.compose.ui.node.SemanticsModifierNode
import androidx.compose.ui.platform.AndroidComposeView

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import kotlinx.coroutines.launch

/**
 * Focusable node that forwards focus changes to its delegated semantics, interaction,
 * pinning, focused-bounds and bring-into-view nodes.
 */
class FocusTargetNode(interactionEmitter: InteractionEmitter) :
    DelegatingNode(),
    FocusEventHandler,
    LayoutAwareModifierNode,
    SemanticsModifierNode,
    CoordinatesAwareNode {

    /**
     * The last focus state received in onFocusStateChanged().
     */
    var focusState: FocusState? = null

    /**
     * Semantics node that reports whether this node is focused.
     */
    val focusEventNode = FocusSemanticsNode()
        .also {
            LinkedHashMap<Any?, Any?>()
            delegate(it)
        }

    /**
     * Node that emits focus and unfocus interactions to the interaction source.
     */
    val focusRequesterNode: FocusInteractionNode = FocusInteractionNode()
        .also {
            it.interactionSource = interactionEmitter
            delegate(it)
        }

    /**
     * Node that pins the current item while focused.
     */
    val focusedBoundsNode = FocusPinningNode()
        .also { delegate(it) }

    /**
     * Node that reports the focused layout coordinates to the focused bounds observer.
     */
    val focusPropertiesNode: FocusBoundsReporter = FocusBoundsReporter().also { delegate(it) }

    val focusBoundsStore = BringIntoViewHandle()

    val focusCoordinatesNode = BringIntoViewNode(focusBoundsStore).also { delegate(it) }

    override fun onFocusStateChanged(focusState: FocusState) {
        // Repeating the same state returns early, so interactions are not emitted twice and items
        // are not pinned twice.
        if (this.focusState == focusState) return // Focus has not changed.

        val hasFocus = focusState.isFocused
        // Bringing into view is launched, and the rest of this method runs without waiting for it.
        if (hasFocus) coroutineScope.launch { focusBoundsStore.bringIntoView() }
        // The layout node and owner are only required while attached.
        if (isAttached) {
            val layoutNode: androidx.compose.ui.node.a = DelegatableNodes.requireLayoutNode(this)
            layoutNode.p = null
            (LayoutNodeOwners.requireOwner(layoutNode) as AndroidComposeView).w()
        }

        // Emit focus and unfocus interactions.
        focusRequesterNode.let { focusRequester ->
            val focusOwner = focusRequester.interactionSource
            if (focusOwner != null) {
                if (hasFocus) {
                    // An earlier focus interaction is ended before a new one starts, so at most
                    // one stays outstanding.
                    focusRequester.focusedInteraction?.let {
                        focusRequester.emitWithFallback(focusOwner, FocusInteraction.Unfocus(it))
                        focusRequester.focusedInteraction = null
                    }
                    FocusInteraction.Focus().also {
                        focusRequester.emitWithFallback(focusOwner, it)
                        focusRequester.focusedInteraction = it
                    }
                } else {
                    // Emit an unfocus interaction for the previous focus.
                    focusRequester.focusedInteraction?.let {
                        focusRequester.emitWithFallback(focusOwner, FocusInteraction.Unfocus(it))
                        focusRequester.focusedInteraction = null
                    }
                }
            }
        }

        // Tell the focused bounds observer about the gained or lost focus.
        val boundsNode = focusPropertiesNode
        // The observer is only told when the focus flag changes. On loss it gets null, and on gain
        // the coordinates.
        if (hasFocus != boundsNode.isFocused) {
            if (!hasFocus) {
                val observer = if (boundsNode.isAttached) {
                    boundsNode.readModifierLocal(ModifierLocalFocusedBoundsObserver)
                } else {
                    null
                }
                observer?.invoke(null)
            } else {
                val coordinates = boundsNode.layoutCoordinates
                // If the coordinates are absent or detached, the observer is not called, but
                // isFocused is still updated below.
                if (coordinates != null && coordinates.isAttached) {
                    val observer = if (boundsNode.isAttached) {
                        boundsNode.readModifierLocal(ModifierLocalFocusedBoundsObserver)
                    } else {
                        null
                    }
                    observer?.invoke(boundsNode.layoutCoordinates)
                }
            }
            boundsNode.isFocused = hasFocus
        }

        // Pin the current item while focused and release it when focus is lost.
        val pinningNode = focusedBoundsNode
        if (hasFocus) {
            var pinnableItem: PinnableItem? = null
            CommonHelpers.observeReads(pinningNode) { pinnableItem = pinningNode.readPinnableItem() }
            pinnableItem?.pin()
            // The pinned item is stored so that losing focus releases the same item that was
            // pinned.
            pinningNode.pinnedItem = pinnableItem
        } else {
            pinningNode.pinnedItem?.release()
            pinningNode.pinnedItem = null
        }
        pinningNode.isFocused = hasFocus

        focusEventNode.isFocused = hasFocus

        // This is stored last and compared against on the next call.
        this.focusState = focusState
    }

    override fun SemanticsPropertyReceiver.applySemantics() {
        focusEventNode.run { this@applySemantics.applySemantics() }
    }

    override fun onGloballyPositioned(coordinates: LayoutCoordinates) =
        focusCoordinatesNode.onGloballyPositioned(coordinates)

    override fun onLayoutCoordinatesChanged(coordinates: LayoutCoordinates) =
        focusPropertiesNode.onLayoutCoordinatesChanged(coordinates)
}
