/*
 * Draws the node's own content first, then calls drawBrush with the stored brush, the two long
 * values and the draw style, so whatever drawBrush paints lands on top of the content.
 */
package app.ui

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.DrawStyle

class DrawWithContentLambda(
    val graphicsLayer: Brush,
    val color: Long,
    val radius: Long,
    val brush: DrawStyle,
) : kotlin.jvm.functions.Function1<ContentDrawScope, Unit> {
    override fun invoke(value: ContentDrawScope) {
        val scope = value as ContentDrawScope
        scope.drawContent()
        scope.drawBrush(
            graphicsLayer,
            color,
            radius,
            style = brush
        )
    }
}
