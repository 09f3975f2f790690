package app.ui

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.TextUnitType

/** [size] in Dp of this density. */
fun Density.toDpSize(size: Size): DpSize = size.toDpSize()

// The members of a density in the packed form: Dp as Float, sizes and text units as Long.

/** [value] pixels in Dp. */
fun Density.toDp(value: Int): Float = value.toDp().value

/** [value] pixels in Dp. */
fun Density.toDp(value: Float): Float = value.toDp().value

/** [value] Dp in pixels. */
fun Density.toPx(value: Float): Float = Dp(value).toPx()

/** The packed text unit [value] (sp) in pixels. */
fun Density.toPx(value: Long): Float = TextUnit(
    Float.fromBits(value.toInt()),
    when (value and 0xFF00000000L) { 0x100000000L -> TextUnitType.Sp; 0x200000000L -> TextUnitType.Em; else -> TextUnitType.Unspecified },
).toPx()

/** The packed Dp size [value] as a packed pixel size. */
fun Density.toSize(value: Long): Long =
    DpSize(Dp(Float.fromBits((value ushr 32).toInt())), Dp(Float.fromBits(value.toInt()))).toSize()
        .let { PackedValues.pack(it.width, it.height) }

/** The packed pixel size [value] as a packed Dp size. */
fun Density.toDpSize(value: Long): Long =
    Size(Float.fromBits((value ushr 32).toInt()), Float.fromBits(value.toInt())).toDpSize()
        .let { PackedValues.pack(it.width.value, it.height.value) }
