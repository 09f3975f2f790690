package app.ui

import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputChange

/** Kind 6: the banner's vertical drag, consumed, moves its offset up (never below its rest position). */
class StateCallback(private val offset: MutableState<Any?>, private val kind: Int) : (PointerInputChange, Float) -> Unit {
    override fun invoke(change: PointerInputChange, amount: Float) {
        change.consume()
        offset.value = ((offset.value as Float) + amount).coerceAtMost(0f)
    }
}
