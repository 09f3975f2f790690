@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.ui

import androidx.compose.ui.unit.Constraints

object ConstraintsFactory {
    /** The packed constraints up to [maxWidth] by [maxHeight], from zero; [defaults] is the mask of left-out arguments. */
    @JvmStatic fun create(maxWidth: Int, maxHeight: Int, defaults: Int): Long =
        Constraints(maxWidth = maxWidth, maxHeight = maxHeight).value
}
