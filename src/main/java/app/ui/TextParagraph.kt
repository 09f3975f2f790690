package app.ui

import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.graphics.drawscope.DrawStyle
import androidx.compose.ui.text.Paragraph
import androidx.compose.ui.text.ParagraphIntrinsics
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.Constraints

/** One paragraph laid out in [constraints] with at most [maxLines] lines, ellipsized on [overflow]. */
class TextParagraph(intrinsics: ParagraphIntrinsics, maxLines: Int, overflow: Boolean, constraints: Long) {
    private val paragraph: Paragraph = Paragraph(intrinsics, Constraints(constraints), maxLines, overflow)

    /** The paragraph's lines. */
    val layout: TextParagraph get() = this

    val lineCount: Int get() = paragraph.lineCount

    val didExceedMaxLines: Boolean get() = paragraph.didExceedMaxLines

    /** Where the placeholders are, null for those cut off. */
    val placeholderRects: List<Rect?> get() = paragraph.placeholderRects

    fun getHeight(): Float = paragraph.height

    fun getWidth(): Float = paragraph.width

    /** Paints the text in [color]; [defaults] is the mask of left-out arguments. */
    fun paint(canvas: Canvas, color: Long, shadow: Shadow?, decoration: TextDecoration?, drawStyle: DrawStyle?, defaults: Int) =
        paragraph.paint(canvas, Color(color.toULong()), shadow, decoration, drawStyle)

    /** Paints the text with [brush] at [alpha]; [defaults] is the mask of left-out arguments. */
    fun paintWithBrush(canvas: Canvas, brush: Brush, alpha: Float, shadow: Shadow?, decoration: TextDecoration?, drawStyle: DrawStyle?, defaults: Int) =
        paragraph.paint(canvas, brush, alpha, shadow, decoration, drawStyle)
}
