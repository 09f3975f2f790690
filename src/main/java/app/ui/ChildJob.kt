package app.ui

import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.modifier.ModifierLocal

/** A node that can ask its bring-into-view parent to show it. */
abstract class ChildJob : LayoutAwareNode() {
    /** The value of [local] that an ancestor provides. */
    fun <T> readLocal(local: ModifierLocal<T>): T = local.current

    /** The node's coordinates while it is placed and attached. */
    fun coordinates(): LayoutCoordinates? = attachedCoordinates()
}
