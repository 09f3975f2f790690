package app.ui

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.changedToDownIgnoreConsumed

/** A pointer's velocity tracker: the position it has accumulated, and one 1-D tracker per axis. */
class PointerVelocityTracker {
    var currentPosition: Offset = Offset.Zero
    val xVelocityTracker = VelocityTracker()
    val yVelocityTracker = VelocityTracker()
}

/** Adds the sample [value] at [time] (milliseconds). */
fun VelocityTracker.addDataPoint(time: Long, value: Float) = addSample(time, value)

object PackedOffsets {
    @JvmStatic fun minus(a: Offset, b: Offset): Offset = a - b

    @JvmStatic fun plus(a: Offset, b: Offset): Offset = a + b

    @JvmStatic fun getX(offset: Offset): Float = offset.x

    @JvmStatic fun getY(offset: Offset): Float = offset.y
}

object PointerChanges {
    @JvmStatic fun changedToDownIgnoreConsumed(change: PointerInputChange): Boolean = change.changedToDownIgnoreConsumed()
}
