package app.ui

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.graphics.drawscope.DrawStyle
import androidx.compose.ui.text.style.TextDecoration

object MultiParagraphDrawing {
    /** Paints [layout]'s paragraphs one below the other with [brush] at [alpha]; [defaults] is the mask of left-out arguments. */
    @JvmStatic
    fun draw(
        layout: MultiParagraphLayout,
        canvas: Canvas,
        brush: Brush,
        alpha: Float,
        shadow: Shadow?,
        decoration: TextDecoration?,
        drawStyle: DrawStyle?,
        defaults: Int,
    ) {
        canvas.save()
        for (info in layout.paragraphInfos) {
            info.paragraph.paintWithBrush(canvas, brush, alpha, shadow, decoration, drawStyle, defaults)
            canvas.translate(0f, info.paragraph.getHeight())
        }
        canvas.restore()
    }
}
