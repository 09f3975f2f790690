package app.ui

class OnPositionedModifier(var onPositioned: PositionedCallback) :
    ModifierNode(), ModifierLocalNode,
    (LayoutCoordinates?) -> Unit {

    override val providedValues: ModifierLocalMap =
        CommonFunctions.modifierLocalMapOf(androidx.compose.foundation.d.a to this)

    override fun invoke(coordinates: LayoutCoordinates?) {
        if (isAttached) {
            onPositioned.invoke(coordinates)
            // isAttached is checked again because the callback above may detach this node before
            // the ancestor lookup.
            val forwarder: ((LayoutCoordinates?) -> Unit)? =
                if (isAttached) getCurrent(androidx.compose.foundation.d.a) as ((LayoutCoordinates?) -> Unit)? else null
            forwarder?.invoke(coordinates)
        }
    }
}
