// The awaits run on the pointer scope that the caller hands in, as the draggable's own loop does.
@file:Suppress("ILLEGAL_RESTRICTED_SUSPENDING_FUNCTION_CALL")

package app.ui

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.awaitHorizontalTouchSlopOrCancellation
import androidx.compose.foundation.gestures.awaitTouchSlopOrCancellation
import androidx.compose.foundation.gestures.awaitVerticalTouchSlopOrCancellation
import androidx.compose.foundation.gestures.drag
import androidx.compose.foundation.gestures.horizontalDrag
import androidx.compose.foundation.gestures.verticalDrag
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.positionChange
import kotlinx.coroutines.channels.SendChannel

/** The two steps of a draggable's pointer input: the start of a drag, then its moves. */
object DragSettler {
    /**
     * Waits for a press that [startFilter] accepts and for it to pass the touch slop along
     * [orientation] (at once when [startMode] says so): the press and the move past the slop, or
     * null when the press is refused, released or taken first.
     */
    suspend fun awaitStart(
        scope: AwaitPointerEventScope,
        startFilter: (PointerInputChange) -> Boolean,
        startMode: () -> Boolean,
        tracker: DragVelocityTracker,
        orientation: Orientation?,
    ): Pair<PointerInputChange, Offset>? = with(scope) {
        val initialDown = awaitFirstDown(requireUnconsumed = false, pass = PointerEventPass.Initial)
        if (!startFilter(initialDown)) return null
        if (startMode()) {
            initialDown.consume()
            tracker.add(initialDown)
            return initialDown to Offset.Zero
        }
        val down = awaitFirstDown(requireUnconsumed = false)
        tracker.add(down)
        var initialDelta = Offset.Zero
        val afterSlop = when (orientation) {
            Orientation.Vertical -> awaitVerticalTouchSlopOrCancellation(down.id) { change, over ->
                tracker.add(change)
                change.consume()
                initialDelta = Offset(0f, over)
            }
            Orientation.Horizontal -> awaitHorizontalTouchSlopOrCancellation(down.id) { change, over ->
                tracker.add(change)
                change.consume()
                initialDelta = Offset(over, 0f)
            }
            null -> awaitTouchSlopOrCancellation(down.id) { change, over ->
                tracker.add(change)
                change.consume()
                initialDelta = over
            }
        }
        afterSlop?.let { it to initialDelta }
    }

    /** Follows the drag from [start] to its end, posting each move; whether it ended with the pointer up. */
    suspend fun awaitDrag(
        scope: AwaitPointerEventScope,
        start: PointerInputChange,
        initialDelta: Offset,
        tracker: DragVelocityTracker,
        channel: SendChannel<DragEvent>,
        reversed: Boolean,
        orientation: Orientation?,
    ): Boolean = with(scope) {
        val sign = if (reversed) -1f else 1f
        channel.trySend(DragEvent.Started(start.position - initialDelta))
        channel.trySend(DragEvent.Moved(initialDelta * sign))
        val onMove: (PointerInputChange) -> Unit = { event ->
            tracker.add(event)
            val delta = event.positionChange()
            event.consume()
            channel.trySend(DragEvent.Moved(delta * sign))
        }
        when (orientation) {
            Orientation.Vertical -> verticalDrag(start.id, onMove)
            Orientation.Horizontal -> horizontalDrag(start.id, onMove)
            null -> drag(start.id, onMove)
        }
    }
}
