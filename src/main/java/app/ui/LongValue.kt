package app.ui

import androidx.compose.ui.geometry.Offset

/** An Offset, which the fragments handle as its packed Long. */
typealias LongValue = Offset

/** Whether the packed offsets [a] and [b] are equal. */
fun Offset.Companion.isEqual(a: Long, b: Long): Boolean = a == b

/** The text of the packed offset [packed]. */
fun Offset.Companion.toText(packed: Long): String =
    Offset(Float.fromBits((packed shr 32).toInt()), Float.fromBits(packed.toInt())).toString()
