package app.ui

import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.util.VelocityTracker1D

/** A drag's velocity tracker: the last positions on each axis, whose velocity the library reckons. */
class DragVelocityTracker {
    val xAxis = Axis()
    val yAxis = Axis()

    fun add(change: PointerInputChange) {
        xAxis.add(change.uptimeMillis, change.position.x)
        yAxis.add(change.uptimeMillis, change.position.y)
    }

    /** The last 20 (time, position) samples of one axis, in a ring whose newest is at [index]. */
    class Axis {
        val samples = arrayOfNulls<Pair<Long, Float>>(20)
        var index = 0

        fun add(timeMillis: Long, position: Float) {
            index = (index + 1) % samples.size
            samples[index] = timeMillis to position
        }

        fun velocity(): Float {
            val tracker = VelocityTracker1D(false)
            for (i in 1..samples.size) {
                samples[(index + i) % samples.size]?.let { tracker.addDataPoint(it.first, it.second) }
            }
            return tracker.calculateVelocity()
        }
    }
}
