package app.ui

import androidx.compose.ui.geometry.Size

/** Conversions of packed sizes. */
object SizeMath {
    /** The packed IntSize [packed] (width high, height low) as a float Size. */
    fun toFloatSize(packed: Long): Size = Size((packed shr 32).toInt().toFloat(), packed.toInt().toFloat())
}
