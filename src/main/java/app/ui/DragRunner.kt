package app.ui

import androidx.compose.ui.input.pointer.PointerInputChange
import kotlin.jvm.internal.Ref

/** A drag's move handler: adds each move to [ref], the amount its end handler reads. */
class DragRunner(
    private val ref: Ref.FloatRef,
    private val position: Int,
    private val items: List<*>,
    private val scope: EventCoordinator,
) : (PointerInputChange, Float) -> Unit {
    override fun invoke(change: PointerInputChange, dragAmount: Float) {
        change.consume()
        ref.element += dragAmount
    }
}
