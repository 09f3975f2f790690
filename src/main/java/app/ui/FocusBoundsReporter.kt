package app.ui

import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.modifier.ModifierLocal
import androidx.compose.ui.modifier.ModifierLocalModifierNode

/** Hands the focusable's coordinates on to the focused-bounds observer above it while focused. */
class FocusBoundsReporter : Modifier.Node(), ModifierLocalModifierNode {
    var isFocused = false
    var layoutCoordinates: LayoutCoordinates? = null

    fun <T> readModifierLocal(local: ModifierLocal<T>): T = local.current

    /** A focused node tells the observer of its new place, or null once its coordinates are detached. */
    fun onLayoutCoordinatesChanged(coordinates: LayoutCoordinates) {
        layoutCoordinates = coordinates
        if (!isFocused || !isAttached) return
        readModifierLocal(ModifierLocalFocusedBoundsObserver)?.invoke(if (coordinates.isAttached) coordinates else null)
    }
}
