/*
 * Supplies a DrawCommandSink that refuses every drawing, clipping, transform and state call by
 * throwing UnsupportedOperationException. Nothing is recorded or rendered and no state is kept, so
 * any code path that reaches one of these methods fails at the call site instead of silently
 * drawing nothing.
 */
package app.ui

import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.Path
import java.util.ArrayList

/**
 * Each override's body is a throw expression of type Nothing, which satisfies whatever return type
 * DrawCommandSink declares for that method.
 */
class PlaceholderCanvas : DrawCommandSink {
        override fun drawImageRect(image: ImageBitmap, srcOffset: Long, srcSize: Long, dstOffset: Long, dstSize: Long, paint: Paint) = throw UnsupportedOperationException()
        /**
         * save and restore both throw, so there is no save stack to keep balanced here.
         */
        override fun save() = throw UnsupportedOperationException()
        override fun restore() = throw UnsupportedOperationException()
        override fun drawArc(left: Float, top: Float, right: Float, bottom: Float, startAngle: Float, sweepAngle: Float, paint: Paint) = throw UnsupportedOperationException()
        override fun concat(matrix: FloatArray) = throw UnsupportedOperationException()
        override fun drawCircle(radius: Float, center: Long, paint: Paint) = throw UnsupportedOperationException()
        override fun drawRect(left: Float, top: Float, right: Float, bottom: Float, paint: Paint) = throw UnsupportedOperationException()
        override fun saveLayer(bounds: Rect, paint: Paint) = throw UnsupportedOperationException()
        override fun drawImage(image: ImageBitmap, offset: Long, paint: Paint) = throw UnsupportedOperationException()
        override fun drawPath(path: Path, paint: Paint) = throw UnsupportedOperationException()
        override fun drawPoints(points: ArrayList<*>, paint: Paint) = throw UnsupportedOperationException()
        override fun drawLineOffsets(start: Long, end: Long, paint: Paint) = throw UnsupportedOperationException()
        override fun enableZ() = throw UnsupportedOperationException()
        /**
         * Clip calls take clipOp as a plain Int and throw before it is ever read.
         */
        override fun clipRect(left: Float, top: Float, right: Float, bottom: Float, clipOp: Int) = throw UnsupportedOperationException()
        override fun translate(dx: Float, dy: Float) = throw UnsupportedOperationException()
        override fun disableZ() = throw UnsupportedOperationException()
        override fun reset() = throw UnsupportedOperationException()
        override fun clipPath(path: Path, clipOp: Int) = throw UnsupportedOperationException()
        override fun drawRoundRect(left: Float, top: Float, right: Float, bottom: Float, radiusX: Float, radiusY: Float, paint: Paint) = throw UnsupportedOperationException()
        /**
         * flush and reset throw too, so even teardown calls on this sink raise the exception.
         */
        override fun flush() = throw UnsupportedOperationException()
    }
