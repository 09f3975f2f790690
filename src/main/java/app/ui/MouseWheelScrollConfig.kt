package app.ui

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerEvent
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp

/** How far a turn of the mouse wheel scrolls. */
class MouseWheelScrollConfig {
    /** The scroll of [event]'s wheel turns: 64 dp a notch, against the wheel's direction. */
    fun Density.scrollOf(event: PointerEvent): Offset =
        event.changes.fold(Offset.Zero) { sum, change -> sum + change.scrollDelta } * -64.dp.toPx()

    companion object {
        @JvmField
        val Default = MouseWheelScrollConfig()
    }
}
