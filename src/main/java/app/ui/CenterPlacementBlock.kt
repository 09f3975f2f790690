package app.ui

import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.layout.Placeable.PlacementScope

/** Places [placeable] in the middle of a [width] by [height] layout. */
class CenterPlacementBlock(private val width: Int, private val placeable: Placeable, private val height: Int) : Function1<PlacementScope, Unit> {
    override fun invoke(p1: PlacementScope) {
        with(p1) {
            placeable.place((width - placeable.width) / 2, (height - placeable.height) / 2)
        }
    }
}
