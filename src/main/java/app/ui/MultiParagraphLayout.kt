/*
 * Lays out a list of paragraphs top to bottom as one block under a single constraints value, then
 * paints them. The init block gives each paragraph the lines and height still unused and records
 * its character range, line range and vertical span in ParagraphInfo. It stops early once the line
 * budget is spent, then gathers placeholder rectangles shifted by each paragraph's top. Both paint
 * methods draw paragraphs in list order, translating down by each height, so they rely on
 * paragraphInfos being ordered top to bottom.
 */
package app.ui

import android.graphics.Matrix
import android.graphics.Shader
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.ShaderBrush
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.drawscope.DrawStyle
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextDecoration
import java.util.ArrayList

class MultiParagraphLayout(
    @JvmField val intrinsics: ParagraphIntrinsicsSet,
    constraints: Long,
    @JvmField val maxLines: Int,
    overFlow: Boolean
) {
    @JvmField
    val paragraphInfos: ArrayList<ParagraphInfo>
    @JvmField
    val width: Float
    @JvmField
    val height: Float

    /**
     * Whether any paragraph layout exceeded the provided `maxLines`.
     */
    @JvmField
    val didExceedMaxLines: Boolean

    /**
     * The number of lines across all paragraphs.
     */
    @JvmField
    val lineCount: Int

    /**
     * The placeholder rectangles.
     */
    @JvmField
    val placeholderBounds: List<Rect?>

    /**
     * Valid offsets run from 0 to the text length inclusive: for a 10-character text, 10 passes
     * and 11 throws.
     */
    fun checkOffset(offset: Int) {
        val intrinsics = this.intrinsics
        if (offset < 0 || offset > (intrinsics.text as AnnotatedString).content.length) {
            val message = StringHelpers.builder(offset, "offset(", ") is out of bounds [0, ")
                .append((intrinsics.text as AnnotatedString).content.length).append(']')
                .toString()
            throw IllegalArgumentException(message)
        }
    }

    /**
     * Line indices are zero-based and below lineCount: with 3 lines, 0 to 2 pass and 3 throws.
     */
    fun checkLineIndex(lineIndex: Int) {
        val lineCount = this.lineCount
        if (lineIndex < 0 || lineIndex >= lineCount) {
            val message = "lineIndex($lineIndex) is out of bounds [0, $lineCount)"
            throw IllegalArgumentException(message)
        }
    }

    init {
        // Only zero minimum width and height are accepted; anything else throws before layout
        // begins.
        if (ConstraintsUtil.minWidth(constraints) != 0 || ConstraintsUtil.minHeight(constraints) != 0) {
            throw IllegalArgumentException("Setting Constraints.minWidth and Constraints.minHeight is not supported, these should be the default zero values instead.")
        }
        val list = ArrayList<ParagraphInfo>()
        val infos = (intrinsics.infoList as ArrayList<*>)
        val size = infos.size
        var i = 0
        var lineIndex = 0
        var top = 0.0f
        var exceeded = false
        while (true) {
            // Running out of paragraphs means each was laid out without an early stop, so nothing
            // was exceeded.
            if (i >= size) {
                exceeded = false
                break
            }
            val info = infos[i] as IntrinsicParagraphInfo
            val paragraphIntrinsics = info.intrinsics
            // Remaining height for this paragraph when the height is bounded
            val paragraphConstraints = ConstraintsFactory.create(
                ConstraintsUtil.maxWidth(constraints),
                if (ConstraintsUtil.hasBoundedHeight(constraints))
                    (ConstraintsUtil.maxHeight(constraints) - Math.ceil(top.toDouble()).toFloat().toInt())
                        .coerceAtLeast(0)
                else ConstraintsUtil.maxHeight(constraints),
                5
            )

            // A paragraph may use only the unused lines, so maxLines 5 with 3 lines placed leaves
            // 2. Its height bound is the maximum minus the rounded-up top, never below 0: top 40.2
            // under a maximum of 100 leaves 59.
            val paragraph =
                TextParagraph(
                    paragraphIntrinsics,
                    maxLines - lineIndex,
                    overFlow,
                    paragraphConstraints
                )

            val bottom = paragraph.getHeight() + top

            val layout = paragraph.layout

            val endLineIndex = lineIndex + layout.lineCount

            list.add(
                ParagraphInfo(
                    paragraph,
                    info.startIndex,
                    info.endIndex,
                    lineIndex,
                    endLineIndex,
                    top,
                    bottom
                )
            )

            // Stops when the paragraph hit its own line limit, or when the budget is used exactly
            // while paragraphs remain; with maxLines 4, a 4-line first paragraph and a second
            // paragraph, the layout is marked exceeded and the second is left out, while a last
            // paragraph filling the budget exactly is not.
            if (layout.didExceedMaxLines ||
                endLineIndex == maxLines && i != (intrinsics.infoList as ArrayList<*>).lastIndex
            ) {
                exceeded = true
                lineIndex = endLineIndex
                top = bottom
                break
            }
            i++
            lineIndex = endLineIndex
            top = bottom
        }
        // Height and lineCount reflect only the paragraphs laid out; those after an early stop
        // contribute nothing.
        height = top
        lineCount = lineIndex
        didExceedMaxLines = exceeded
        paragraphInfos = list
        // Width is the constraint's maximum, not the widest paragraph.
        width = ConstraintsUtil.maxWidth(constraints).toFloat()
        val arrayList = ArrayList<Rect?>(paragraphInfos.size)
        var bounds: List<Rect?> = arrayList
        val infoCount = paragraphInfos.size
        var index = 0
        while (index < infoCount) {
            val info = paragraphInfos[index]
            val paragraph = info.paragraph
            val placeholderRects = paragraph.placeholderRects as List<*>
            val shifted = ArrayList<Rect?>(placeholderRects.size)
            var rectIndex = 0
            val rectCount = placeholderRects.size
            while (rectIndex < rectCount) {
                val rect = placeholderRects[rectIndex] as Rect?
                shifted.add(rect?.translate(Geometry.offset(0.0f, info.top)))
                rectIndex++
            }
            CollectionsKt.c(bounds as MutableList<Rect?>, shifted)
            index++
        }
        // Pad with nulls for placeholders that were not laid out
        if (arrayList.size < (intrinsics.placeholders as List<*>).size) {
            // Placeholders in paragraphs never laid out get null, keeping one entry per
            // placeholder: 3 placeholders with 2 rectangles get one null.
            val missing = (intrinsics.placeholders as List<*>).size - arrayList.size
            val nulls = ArrayList<Rect?>(missing)
            var n = 0
            while (n < missing) {
                nulls.add(null)
                ++n
            }
            bounds = bounds + nulls
        }
        placeholderBounds = bounds
    }

    companion object {
        /**
         * Paints the multiparagraph to the given canvas.
         */
        @JvmStatic
        fun paint(
            layout: MultiParagraphLayout,
            canvas: Canvas,
            color: Long,
            shadow: Shadow?,
            decoration: TextDecoration?,
            drawStyle: DrawStyle?
        ) {
            // Each paragraph is painted, then the canvas moves down by its height for the next;
            // save and restore keep these shifts from reaching the caller.
            canvas.save()
            val infos = layout.paragraphInfos
            val size = infos.size
            var i = 0
            while (i < size) {
                val info = infos[i]
                info.paragraph.paint(canvas, color, shadow, decoration, drawStyle, 3)
                canvas.translate(0.0f, info.paragraph.getHeight())
                i++
            }
            canvas.restore()
        }

        /**
         * Paints the multiparagraph to the given canvas with the given brush.
         */
        @JvmStatic
        fun paintWithBrush(
            layout: MultiParagraphLayout,
            canvas: Canvas,
            brush: Brush,
            alpha: Float,
            shadow: Shadow?,
            decoration: TextDecoration?,
            drawStyle: DrawStyle?
        ) {
            canvas.save()
            val infos = layout.paragraphInfos
            // A single paragraph or a solid color needs no shared shader, so
            // MultiParagraphDrawing.draw handles them.
            if (infos.size <= 1) {
                MultiParagraphDrawing.draw(layout, canvas, brush, alpha, shadow, decoration, drawStyle, 3)
            } else if (brush is SolidColor) {
                MultiParagraphDrawing.draw(layout, canvas, brush, alpha, shadow, decoration, drawStyle, 3)
            } else if (brush is ShaderBrush) {
                val size = infos.size
                var totalWidth = 0.0f
                var totalHeight = 0.0f
                var i = 0
                while (i < size) {
                    val info = infos[i]
                    totalHeight += info.paragraph.getHeight()
                    totalWidth = Math.max(totalWidth, info.paragraph.getWidth())
                    i++
                }
                // One shader spans the whole block, widest paragraph by summed heights: paragraphs
                // of 100×20 and 80×30 give 100×50, so the gradient runs across paragraphs instead
                // of restarting.
                val shader: Shader = brush.createShader(Geometry.size(totalWidth, totalHeight))
                val matrix = Matrix()
                shader.getLocalMatrix(matrix)

                val size2 = infos.size
                var j = 0
                while (j < size2) {
                    val paragraph = infos[j].paragraph
                    // Every paragraph paints with the same shader wrapped in ShaderHolderBrush, so
                    // the local matrix set below applies to the next paragraph.
                    paragraph.paintWithBrush(canvas, ShaderHolderBrush(shader), alpha, shadow, decoration, drawStyle, 3)
                    canvas.translate(0.0f, paragraph.getHeight())
                    // Shift the shader so the gradient continues across paragraphs
                    matrix.setTranslate(0.0f, -paragraph.getHeight())
                    shader.setLocalMatrix(matrix)
                    j++
                }
            }
            canvas.restore()
        }
    }
}
