package app.ui

import androidx.compose.ui.layout.Remeasurement

/** A lazy layout's state as its snap-to-item reset reads it: the scroll position, the item keys, the layout node. */
abstract class LayoutOwner {
    abstract val position: Position
    abstract val tracker: Tracker
    abstract val node: Remeasurement?

    /** The first visible item and its offset, and the key of that item when last measured. */
    interface Position {
        var lastKey: Any?

        fun reset(index: Int, offset: Int)
    }

    /** The items that were laid out, and the index of each item key. */
    interface Tracker {
        val entries: MutableList<Any?>
        var keyMap: KeyMap
    }
}

/** Asks the layout node to measure again. */
fun Remeasurement.k() = forceRemeasure()
