package app.ui

import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.modifier.ModifierLocalMap

class OnPositionedModifier(var onPositioned: PositionedCallback) :
    ModifierNode(), ModifierLocalNode,
    (LayoutCoordinates?) -> Unit {

    override val providedValues: ModifierLocalMap =
        CommonFunctions.modifierLocalMapOf(ModifierLocalFocusedBoundsObserver to this)

    override fun invoke(coordinates: LayoutCoordinates?) {
        if (isAttached) {
            onPositioned.invoke(coordinates)
            // isAttached is checked again because the callback above may detach this node before
            // the ancestor lookup.
            val forwarder: ((LayoutCoordinates?) -> Unit)? =
                if (isAttached) ModifierLocalFocusedBoundsObserver.current as ((LayoutCoordinates?) -> Unit)? else null
            forwarder?.invoke(coordinates)
        }
    }
}
