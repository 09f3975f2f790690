package app.ui

import androidx.compose.ui.graphics.drawscope.DrawStyle

class DrawWithContentLambda(
    val graphicsLayer: FillBrush,
    val color: Long,
    val radius: Long,
    val brush: DrawStyle,
) : kotlin.jvm.functions.Function1<ContentDrawReceiver, Unit> {
    override fun invoke(value: ContentDrawReceiver) {
        val scope = value as LayoutDrawScope
        // Content is drawn first, so the brush fill is painted on top of it.
        scope.drawContent()
        scope.drawBrush(
            graphicsLayer,
            color,
            radius,
            style = brush
        )
    }
}
