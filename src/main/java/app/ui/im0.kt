package app.ui

import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize

/** slideOut's offset from a one-axis offset: kind 1 moves vertically by offset(height), else horizontally by offset(width). */
class im0(private val kind: Int, private val offset: Function1<*, *>) : (IntSize) -> IntOffset {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(size: IntSize): IntOffset {
        val move = offset as (Int) -> Int
        return if (kind == 1) IntOffset(0, move(size.height)) else IntOffset(move(size.width), 0)
    }
}
