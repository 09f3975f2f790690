/*
 * Packs a text unit into a Long, with the Float value's bits in the low 32 bits and the unit type
 * in bits 32 to 39. toString reads both parts back to print an sp or em value, or Unspecified.
 */
package app.ui

import androidx.compose.ui.unit.TextUnitType

@kotlin.jvm.JvmInline
value class TextUnit(val packedValue: Long) {

    val type: TextUnitType
        get() = UNIT_TYPES[packedValue.and(UNIT_TYPE_MASK).ushr(32).toInt()]

    val value: Float
        get() = Float.fromBits(packedValue.and(RAW_VALUE_MASK).toInt())

    override fun toString(): String {
        val type = this.type
        return ((if (type == TextUnitType(UNIT_TYPE_UNSPECIFIED)) {
            "Unspecified"
        } else
            (if (type == TextUnitType(UNIT_TYPE_SP)) {
                "${value}.sp"
            } else
                (if (type == TextUnitType(UNIT_TYPE_EM)) {
                    "${value}.em"
                } else
                    "Invalid"))))
    }

    companion object {
        private const val UNIT_TYPE_UNSPECIFIED = 0L
        private const val UNIT_TYPE_SP = 0x100000000L
        private const val UNIT_TYPE_EM = 0x200000000L
        private const val UNIT_TYPE_MASK = 0xff00000000L
        private const val RAW_VALUE_MASK = 0xffffffffL

        val UNIT_TYPES = arrayOf(
            TextUnitType(UNIT_TYPE_UNSPECIFIED),
            TextUnitType(UNIT_TYPE_SP),
            TextUnitType(UNIT_TYPE_EM)
        )

        val Unspecified = TextUnit(Coder.pack(0L, Float.NaN))
    }
}

/** The value of the packed text unit [packed]. */
fun TextUnit.Companion.format(packed: Long): Float = Float.fromBits((packed and 0xffffffffL).toInt())

/** The type of the packed text unit [packed]: its bits 32-39. */
fun TextUnit.Companion.unitTypeOf(packed: Long): Long = packed and 0xff00000000L
