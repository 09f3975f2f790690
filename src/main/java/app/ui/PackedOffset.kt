package app.ui

import androidx.compose.ui.unit.IntOffset

/** ui-unit IntOffset from its packed value. */
fun PackedOffset(packed: Long): IntOffset = m71(packed)

/** The bits of this offset's packed form (x high, y low) under [mask]. */
infix fun IntOffset.and(mask: Long): Long = ((x.toLong() shl 32) or (y.toLong() and 0xFFFFFFFFL)) and mask
