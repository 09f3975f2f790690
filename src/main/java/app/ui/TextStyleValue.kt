package app.ui

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp

/** TextStyle's default and its copy, as R8 left them. */
object TextStyleValue {
    @JvmField
    val DEFAULT: TextStyle = TextStyle.Default

    /**
     * [style] with the given parts; a set bit of [defaults] keeps [style]'s own part instead (bit 0
     * colour, 1 font size, 2 weight, 3 font style, 7 letter spacing, 16 line height, 18 platform style).
     */
    @JvmStatic
    @JvmName("copy")
    fun copy(
        style: TextStyle,
        color: Long,
        fontSize: Long,
        fontWeight: FontWeight?,
        fontStyle: FontStyle?,
        letterSpacing: Long,
        lineHeight: Long,
        platformStyle: PlatformTextStyle?,
        defaults: Int,
    ): TextStyle {
        fun given(bit: Int) = defaults and (1 shl bit) == 0
        return style.copy(
            color = if (given(0)) Color(color.toULong()) else style.color,
            fontSize = if (given(1)) textUnit(fontSize) else style.fontSize,
            fontWeight = if (given(2)) fontWeight else style.fontWeight,
            fontStyle = if (given(3)) fontStyle else style.fontStyle,
            letterSpacing = if (given(7)) textUnit(letterSpacing) else style.letterSpacing,
            lineHeight = if (given(16)) textUnit(lineHeight) else style.lineHeight,
            platformStyle = if (given(18)) platformStyle else style.platformStyle,
        )
    }

    /** The packed TextUnit [packed]: its type (1 sp, 2 em, else unspecified) high, its value's bits low. */
    private fun textUnit(packed: Long): TextUnit = when (packed ushr 32) {
        1L -> Float.fromBits(packed.toInt()).sp
        2L -> Float.fromBits(packed.toInt()).em
        else -> TextUnit.Unspecified
    }
}
