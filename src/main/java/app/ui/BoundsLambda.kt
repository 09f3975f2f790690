package app.ui

import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.unit.toSize

/** The bounds to bring into view (kind 4): [rect] when given, else the whole of [child]. */
class BoundsLambda(val kind: Int, val rect: Rect?, val child: ChildJob) : () -> Rect? {
    override fun invoke(): Rect? = rect ?: child.coordinates()?.let { Rect(androidx.compose.ui.geometry.Offset.Zero, it.size.toSize()) }
}
