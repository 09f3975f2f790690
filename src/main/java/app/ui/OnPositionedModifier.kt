/*
 * A modifier node that provides itself under ModifierLocalFocusedBoundsObserver. When invoked with
 * coordinates, it runs its own callback and then any observer that an ancestor provides under the
 * same key.
 */
package app.ui

import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.modifier.ModifierLocalMap
import androidx.compose.ui.modifier.ModifierLocalModifierNode

class OnPositionedModifier(var onPositioned: PositionedCallback) :
    Modifier.Node(), ModifierLocalModifierNode,
    (LayoutCoordinates?) -> Unit {

    override val providedValues: ModifierLocalMap =
        CommonFunctions.modifierLocalMapOf(ModifierLocalFocusedBoundsObserver to this)

    override fun invoke(coordinates: LayoutCoordinates?) {
        if (isAttached) {
            onPositioned.invoke(coordinates)
            // isAttached is checked again after the callback. If the node is no longer attached,
            // nothing is forwarded.
            val forwarder: ((LayoutCoordinates?) -> Unit)? =
                if (isAttached) ModifierLocalFocusedBoundsObserver.current as ((LayoutCoordinates?) -> Unit)? else null
            forwarder?.invoke(coordinates)
        }
    }
}
