package app.ui

/** Moves focus; directions are left 3, right 4, up 5, down 6. */
interface KeyInputImpl : KeyInput {
    /** Moves focus in [direction]; true if it moved. */
    fun scrollWheel(direction: Int): Boolean
}
