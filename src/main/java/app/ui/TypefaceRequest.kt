/*
 * Describes one typeface lookup as a value key built from family, weight, style, synthesis and
 * loader cache key. Its equality, hashing and readable string let equal requests match.
 */
package app.ui

import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight

class TypefaceRequest(
    val fontFamily: FontFamily?,
    val fontWeight: FontWeight,
    val fontStyle: Int,
    val fontSynthesis: Int,
    val resourceLoaderCacheKey: Any?
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TypefaceRequest) return false
        if (this.fontFamily != other.fontFamily) return false
        if (this.fontWeight != other.fontWeight) return false
        if (!FontStyleUtil.isSame(this.fontStyle, other.fontStyle)) return false
        if (!FontSynthesisUtil.isSame(this.fontSynthesis, other.fontSynthesis)) return false
        if (this.resourceLoaderCacheKey != other.resourceLoaderCacheKey) return false
        return true
    }

    override fun hashCode(): Int {
        // This is a standard multiply-by-31 hash. A null family, weight 400 and zero or null for
        // every other part step through 400, 12400, 384400 and end at 11916400.
        var result = fontFamily?.hashCode() ?: 0
        result = result * 31 + fontWeight.weight
        result = result * 31 + fontStyle
        result = result * 31 + fontSynthesis
        result = result * 31 + (resourceLoaderCacheKey?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        // Only style 0 prints as Normal and style 1 as Italic; any other int prints Invalid, yet
        // its raw value still counts in equality and hashing.
        val fontStyleStr = when {
            FontStyleUtil.isSame(fontStyle, 0) -> "Normal"
            FontStyleUtil.isSame(fontStyle, 1) -> "Italic"
            else -> "Invalid"
        }
        return "TypefaceRequest(fontFamily=$fontFamily, fontWeight=$fontWeight, " +
               "fontStyle=$fontStyleStr, fontSynthesis=${FontSynthesisUtil.describe(fontSynthesis)}, " +
               "resourceLoaderCacheKey=$resourceLoaderCacheKey)"
    }
}
