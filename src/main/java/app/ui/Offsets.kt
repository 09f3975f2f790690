package app.ui

import androidx.compose.ui.geometry.Offset

// The ends of a linear gradient that spans its whole box.
object Offsets {
    val start: Offset = Offset.Zero
    val end: Offset = Offset.Infinite

    @JvmStatic fun offset(x: Float, y: Float): Offset = Offset(x, y)
}
