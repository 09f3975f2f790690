package app.ui

import androidx.compose.ui.graphics.vector.EmptyPath

object EmptyListHolder {
    /** A vector group's clip path when none is given: the empty path. */
    @JvmField val pathData: List<Any> = EmptyPath
}
