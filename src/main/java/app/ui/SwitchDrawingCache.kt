package app.ui

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.PathMeasure
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.util.lerp

/** The paths that a switch's thumb mark is drawn with, kept across frames. */
class SwitchDrawingCache {
    private val thumbPath = Path()
    private val pathMeasure = PathMeasure()
    private val pathToDraw = Path()

    /**
     * Draws the mark: [progress] of its length, its middle point pulled towards the centre by
     * [indeterminate] (a flat line at 1).
     */
    fun drawThumb(scope: DrawScope, color: Color, progress: Float, indeterminate: Float) = with(scope) {
        val width = size.width
        thumbPath.reset()
        thumbPath.moveTo(width * 0.2f, width * lerp(0.5f, 0.5f, indeterminate))
        thumbPath.lineTo(width * lerp(0.4f, 0.5f, indeterminate), width * lerp(0.7f, 0.5f, indeterminate))
        thumbPath.lineTo(width * 0.8f, width * lerp(0.3f, 0.5f, indeterminate))
        pathMeasure.setPath(thumbPath, false)
        pathToDraw.reset()
        pathMeasure.getSegment(0f, pathMeasure.length * progress, pathToDraw, true)
        drawPath(pathToDraw, color, style = Stroke(width = TrackStrokeWidth.toPx(), cap = StrokeCap.Square))
    }
}
