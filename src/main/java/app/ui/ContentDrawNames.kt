package app.ui

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.DrawStyle
import androidx.compose.ui.util.unpackFloat1
import androidx.compose.ui.util.unpackFloat2

/** Draws a rectangle filled with [brush] at the packed offset [topLeft] with the packed size [size]. */
fun ContentDrawScope.drawBrush(brush: Brush, topLeft: Long, size: Long, style: DrawStyle) {
    drawRect(
        brush,
        Offset(unpackFloat1(topLeft), unpackFloat2(topLeft)),
        Size(unpackFloat1(size), unpackFloat2(size)),
        style = style,
    )
}
