package app.ui

import androidx.compose.ui.input.pointer.PointerInputScope
import kotlin.jvm.internal.Ref

// Runs the drag detection with a shared float accumulator for the runner and its end handler.
class AnimationRunLambda(
    @JvmField val position: Int,
    @JvmField val items: List<*>,
    @JvmField val scope: EventCoordinator,
) : suspend (PointerInputScope) -> Unit {

    override suspend fun invoke(f: PointerInputScope) {
        // The runner and the end handler share this FloatRef, so a value written by one is read by
        // the other.
        val `ref$FloatRef` = Ref.FloatRef()
        val ou1 = DragRunner(`ref$FloatRef`, position, items, scope)
        val ct1 = AnimationHost(5, `ref$FloatRef`)
        DragDetector.awaitDrag(f, ou1, ct1)
    }
}
