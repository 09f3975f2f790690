/*
 * Declares a target for canvas-style drawing commands: save and restore, clips, transforms,
 * layers, Z toggles, and shape, image, point and line draws. Implementations decide what each call
 * does. Only the two clip shortcuts carry code, forwarding to the full clip calls with clip op 1.
 */
package app.ui

import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.Path
import java.util.ArrayList

interface DrawCommandSink {
    fun flush()

    fun save()

    fun restore()

    fun enableZ()

    fun disableZ()

    fun reset()

    fun clipRect(left: Float, top: Float, right: Float, bottom: Float, clipOp: Int)

    fun clipPath(path: Path, clipOp: Int)

    fun concat(matrix: FloatArray)

    fun saveLayer(bounds: Rect, paint: Paint)

    fun drawCircle(radius: Float, center: Long, paint: Paint)

    fun drawRect(left: Float, top: Float, right: Float, bottom: Float, paint: Paint)

    fun drawRoundRect(left: Float, top: Float, right: Float, bottom: Float, radiusX: Float, radiusY: Float, paint: Paint)

    fun drawArc(left: Float, top: Float, right: Float, bottom: Float, startAngle: Float, sweepAngle: Float, paint: Paint)

    fun drawPath(path: Path, paint: Paint)

    fun drawImage(image: ImageBitmap, topLeft: Long, paint: Paint)

    fun drawImageRect(image: ImageBitmap, srcOffset: Long, srcSize: Long, dstOffset: Long, dstSize: Long, paint: Paint)

    /**
     * Points arrive as an untyped list; the element type it expects is left to each
     * implementation.
     */
    fun drawPoints(points: ArrayList<*>, paint: Paint)

    fun drawLineOffsets(start: Long, end: Long, paint: Paint)

    fun translate(dx: Float, dy: Float)

    /**
     * Splits the rect into its four edges so implementers only need the float form.
     */
    fun clipRect(rect: Rect) {
        clipRect(
            rect.left,
            rect.top,
            rect.right,
            rect.bottom,
            1
        )
    }

    /**
     * Uses the same clip op as the rect shortcut, so both shortcuts clip alike.
     */
    fun clipPath(path: Path) {
        clipPath(path, 1)
    }
}
