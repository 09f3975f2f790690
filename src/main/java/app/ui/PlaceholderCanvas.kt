package app.ui

import java.util.ArrayList

/**
 * Every member throws UnsupportedOperationException, so this sink fits only where no drawing,
 * clipping or matrix call is ever made on it. Each `= throw` body infers Nothing, which satisfies
 * any declared return type. A call such as save() fails immediately rather than being ignored, so
 * callers learn at once that they reached it.
 */
class PlaceholderCanvas : DrawCommandSink {
        override fun drawImageRect(image: CanvasImage, srcOffset: Long, srcSize: Long, dstOffset: Long, dstSize: Long, paint: CanvasPaint) = throw UnsupportedOperationException()
        override fun save() = throw UnsupportedOperationException()
        override fun restore() = throw UnsupportedOperationException()
        override fun drawArc(left: Float, top: Float, right: Float, bottom: Float, startAngle: Float, sweepAngle: Float, paint: CanvasPaint) = throw UnsupportedOperationException()
        override fun concat(matrix: FloatArray) = throw UnsupportedOperationException()
        override fun drawCircle(radius: Float, center: Long, paint: CanvasPaint) = throw UnsupportedOperationException()
        override fun drawRect(left: Float, top: Float, right: Float, bottom: Float, paint: CanvasPaint) = throw UnsupportedOperationException()
        override fun saveLayer(bounds: CanvasRect, paint: CanvasPaint) = throw UnsupportedOperationException()
        override fun drawImage(image: CanvasImage, offset: Long, paint: CanvasPaint) = throw UnsupportedOperationException()
        override fun drawPath(path: CanvasPath, paint: CanvasPaint) = throw UnsupportedOperationException()
        override fun drawPoints(points: ArrayList<*>, paint: CanvasPaint) = throw UnsupportedOperationException()
        override fun drawLineOffsets(start: Long, end: Long, paint: CanvasPaint) = throw UnsupportedOperationException()
        override fun enableZ() = throw UnsupportedOperationException()
        override fun clipRect(left: Float, top: Float, right: Float, bottom: Float, clipOp: Int) = throw UnsupportedOperationException()
        override fun translate(dx: Float, dy: Float) = throw UnsupportedOperationException()
        override fun disableZ() = throw UnsupportedOperationException()
        override fun reset() = throw UnsupportedOperationException()
        override fun clipPath(path: CanvasPath, clipOp: Int) = throw UnsupportedOperationException()
        override fun drawRoundRect(left: Float, top: Float, right: Float, bottom: Float, radiusX: Float, radiusY: Float, paint: CanvasPaint) = throw UnsupportedOperationException()
        override fun flush() = throw UnsupportedOperationException()
    }
