package app.ui

import androidx.compose.ui.unit.IntOffset

/** ui-unit IntOffset from its packed value. */
fun PackedOffset(packed: Long): IntOffset = m71(packed)
