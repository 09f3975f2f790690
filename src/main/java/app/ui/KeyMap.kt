package app.ui

/** The index of each item key of a lazy layout; [EMPTY] knows no key. */
open class KeyMap {
    companion object {
        @JvmField
        val EMPTY = KeyMap()
    }
}
