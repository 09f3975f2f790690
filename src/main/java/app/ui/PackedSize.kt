package app.ui

import androidx.compose.ui.unit.IntSize

/** The packed form of this size: the width high, the height low. */
val IntSize.packed: Long get() = (width.toLong() shl 32) or (height.toLong() and 0xFFFFFFFFL)
