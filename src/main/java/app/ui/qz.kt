package app.ui

import androidx.compose.ui.graphics.Color

// qz(packed) boxes a packed colour; qz.e is white.
object qz {
    @JvmField val e: Long = Color.White.value.toLong()

    operator fun invoke(packed: Long): Color = Color(packed.toULong())
}
