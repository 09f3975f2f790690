/*
 * A font family whose name is separate from its text form, which is fontFamilyName.
 */
package app.ui

class NamedFontFamily(
    val name: String,
    val fontFamilyName: String,
) : BaseFontFamily() {
    override fun toString(): String = fontFamilyName
}
