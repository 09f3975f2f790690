package app.ui

import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive

/**
 * Pointer-input loop of a drag gesture.
 *
 * While [scope] is active it waits for a drag to start, follows that drag, and always posts the
 * outcome to [GestureState.eventChannel]: a [DragFinished] carrying the tracked velocity when the
 * drag completed, or [DragEvent.EndMarker] when it did not complete, was cancelled or failed.
 */
class ChannelPumpCoroutine(
    val scope: CoroutineScope,
    val state: GestureState
) : suspend (AwaitPointerEventScope) -> Unit {

    override suspend fun invoke(movementLimits: AwaitPointerEventScope) {
        while (scope.isActive) {
            // A null start skips this round and waits again; the loop ends only once the scope is
            // no longer active.
            val start = DragSettler.awaitStart(
                movementLimits,
                state.startFilter,
                state.startMode,
                state.velocityTracker,
                state.orientation
            ) ?: continue
            // Starts false, so a drag ended by an exception still reaches the finally block as not
            // completed and posts EndMarker.
            var completed = false
            try {
                completed = DragSettler.awaitDrag(
                    movementLimits,
                    start.first,
                    start.second,
                    state.velocityTracker,
                    state.eventChannel,
                    state.reversed,
                    state.orientation
                )
            } catch (e2: CancellationException) {
                // Keep listening while the scope is alive; otherwise let the cancellation through.
                if (!scope.isActive) {
                    throw e2
                }
            } finally {
                val event = if (completed) {
                    val tracker = state.velocityTracker
                    // Velocity is read before the samples are cleared below, so the next drag
                    // starts from an empty tracker.
                    val velocity = VectorPacking.pack(tracker.xAxis.velocity(), tracker.yAxis.velocity())
                    val resetTracker = state.velocityTracker
                    resetTracker.xAxis.samples.fill(null)
                    resetTracker.xAxis.index = 0
                    resetTracker.yAxis.samples.fill(null)
                    resetTracker.yAxis.index = 0
                    // When reversed, both components are negated, e.g. (120, -40) is posted as
                    // (-120, 40).
                    val sign = if (state.reversed) -1.0f else 1.0f
                    DragFinished(VectorPacking.pack(PackedVector.x(velocity) * sign, PackedVector.y(velocity) * sign))
                } else {
                    DragEvent.EndMarker
                }
                // trySend does not suspend, so it can run here even during cancellation; an event
                // the channel refuses is dropped.
                state.eventChannel.trySend(event)
            }
        }
    }
}
