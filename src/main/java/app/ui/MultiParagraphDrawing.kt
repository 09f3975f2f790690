package app.ui

object MultiParagraphDrawing {
    /** Paints [layout]'s paragraphs one below the other with [brush] at [alpha]; [defaults] is the mask of left-out arguments. */
    @JvmStatic
    fun draw(
        layout: MultiParagraphLayout,
        canvas: DrawCanvas,
        brush: BrushSpec,
        alpha: Float,
        shadow: ShadowStyle?,
        decoration: DecorationStyle?,
        drawStyle: DrawingStyle?,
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
