package app.ui

import androidx.compose.ui.modifier.ModifierLocalMap
import androidx.compose.ui.modifier.modifierLocalMapOf

object EmptyLocalMap {
    /** The map that provides no modifier locals. */
    @JvmField val instance: ModifierLocalMap = modifierLocalMapOf()
}
