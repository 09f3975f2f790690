package app.ui

/** A chat dropdown item: closes the menu and sets the item's flag, raised by kind 3 and lowered by kind 4. */
class MenuToggleAction(private val menu: StateCell, private val flag: StateCell, private val kind: Int) : () -> Unit {
    override fun invoke() {
        menu.value = false
        flag.value = kind == 3
    }
}
