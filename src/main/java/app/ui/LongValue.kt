package app.ui

import androidx.compose.ui.geometry.Offset

/** Whether the packed offsets [a] and [b] are equal. */
fun Offset.Companion.isEqual(a: Long, b: Long): Boolean = a == b

/** The text of the packed offset [packed]. */
fun Offset.Companion.toText(packed: Long): String =
    Offset(Float.fromBits((packed shr 32).toInt()), Float.fromBits(packed.toInt())).toString()

/** The packed form of this offset: x's bits high, y's bits low. */
val Offset.value: Long get() = (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xFFFFFFFFL)

/** The x coordinate of the packed offset [packed]. */
fun Offset.Companion.coordinate(packed: Long): Float = Float.fromBits((packed shr 32).toInt())

/** The packed form of this offset, as the fragments read it. */
val Offset.packed: Long get() = value

/** The sum of the packed offsets [a] and [b], packed. */
fun Offset.Companion.plus(a: Long, b: Long): Long = (Offset(a) + Offset(b)).packed

/** Offset.Unspecified, packed. */
val Offset.Companion.UNSPECIFIED: Long get() = Offset.Unspecified.packed

/** The x coordinate of the packed offset [packed]. */
fun Offset.Companion.xOf(packed: Long): Float = Float.fromBits((packed shr 32).toInt())

/** The y coordinate of the packed offset [packed]. */
fun Offset.Companion.yOf(packed: Long): Float = Float.fromBits(packed.toInt())

/** The packed offset [packed] with both coordinates multiplied by [factor]. */
fun Offset.Companion.scale(packed: Long, factor: Float): Long {
    val x = Float.fromBits((packed shr 32).toInt()) * factor
    val y = Float.fromBits(packed.toInt()) * factor
    return (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xFFFFFFFFL)
}

/** The x of [offset]. */
fun Offset.Companion.getX(offset: Offset): Float = offset.x

/** The y of [offset]. */
fun Offset.Companion.getY(offset: Offset): Float = offset.y
