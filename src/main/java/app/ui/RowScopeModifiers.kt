/*
 * Produces row layout modifiers: a horizontal alignment appended after an existing modifier chain,
 * and a weight fixed at 1 whose fill flag the caller chooses, with defaultWeight asking to fill.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui

import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier as UiModifier

import androidx.compose.foundation.layout.HorizontalAlignElement
import androidx.compose.foundation.layout.LayoutWeightElement

object RowScopeModifiers {
    @JvmStatic
    fun defaultWeight(): UiModifier = weight(true)

    fun alignHorizontally(yt: UiModifier, alignment: Alignment.Horizontal): UiModifier {
        return yt.then(HorizontalAlignElement(horizontal = alignment))
    }

    fun weight(z: Boolean): UiModifier {
        val weight = 1f
        require(weight > 0.0f) { "invalid weight $weight; must be greater than zero" }
        return LayoutWeightElement(weight = weight, fill = z)
    }
}
