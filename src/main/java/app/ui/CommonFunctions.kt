/*
 * Static access to modifierLocalMapOf, which builds a map that provides one ModifierLocal value
 * from a node.
 */
package app.ui

import androidx.compose.ui.modifier.ModifierLocal
import androidx.compose.ui.modifier.ModifierLocalMap

object CommonFunctions {
    @JvmStatic
    fun <T> modifierLocalMapOf(entry: Pair<ModifierLocal<T>, T>): ModifierLocalMap =
        androidx.compose.ui.modifier.modifierLocalMapOf(entry)
}
