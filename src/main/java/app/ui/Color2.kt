package app.ui

import androidx.compose.ui.graphics.Color

// Color2(packed) boxes a packed colour; the fields are packed.
object Color2 {
    @JvmField val White: Long = Color.White.value.toLong()
    @JvmField val Black: Long = Color.Black.value.toLong()
    @JvmField val unset: Long = Color.Unspecified.value.toLong()

    // Text on gold and gradient buttons.
    @JvmField val contrastText: Long = Color.Black.value.toLong()

    // The send icon, on the accent button.
    @JvmField val tint: Long = Color.White.value.toLong()

    operator fun invoke(packed: Long): Color = Color(packed.toULong())
}
