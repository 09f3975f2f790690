package app.ui

import androidx.compose.runtime.MutableState

/** A chat dropdown item: closes the menu and sets the item's flag, raised by kind 3 and lowered by kind 4. */
class MenuToggleAction(private val menu: MutableState<Any?>, private val flag: MutableState<Any?>, private val kind: Int) : () -> Unit {
    override fun invoke() {
        menu.value = false
        flag.value = kind == 3
    }
}
