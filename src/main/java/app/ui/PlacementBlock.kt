/*
 * Placement callback that puts two measured placeables at fixed offsets, first then second, so the
 * second draws above the first where they overlap.
 */
package app.ui

import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.layout.Placeable.PlacementScope

class PlacementBlock(private val first: Placeable, private val firstX: Int, private val firstY: Int, private val second: Placeable, private val secondX: Int, private val secondY: Int) : Function1<PlacementScope, Unit> {
    override fun invoke(p1: PlacementScope) {
        with(p1) {
            first.place(firstX, firstY)
            second.place(secondX, secondY)
        }
    }
}
