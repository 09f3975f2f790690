package app.ui

import androidx.compose.ui.unit.Dp

/** The width and height of a packed DpSize: width's bits high, height's bits low. */
object PackedSizes {
    fun width(packed: Long): Dp = Dp(Float.fromBits((packed shr 32).toInt()))

    fun height(packed: Long): Dp = Dp(Float.fromBits(packed.toInt()))
}
