package app.ui

import androidx.compose.ui.unit.IntOffset

/** ui-unit IntOffset from its packed value (x in the high 32 bits, y in the low). */
fun m71(packed: Long): IntOffset = IntOffset((packed shr 32).toInt(), packed.toInt())
