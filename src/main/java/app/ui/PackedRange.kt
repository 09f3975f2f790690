package app.ui

import androidx.compose.ui.text.TextRange

/** Text ranges, whole or packed into a Long (start high, end low). */
object PackedRange {
    @JvmStatic fun rangeEquals(a: TextRange, b: TextRange): Boolean = a == b

    @JvmStatic fun min(range: TextRange): Int = range.min

    @JvmStatic fun max(range: TextRange): Int = range.max

    @JvmStatic fun min(packed: Long): Int = minOf((packed shr 32).toInt(), packed.toInt())

    @JvmStatic fun max(packed: Long): Int = maxOf((packed shr 32).toInt(), packed.toInt())
}
