package app.ui

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.Paragraph
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Density

object SharedUtils {
    /** Lays out [text] in [style] within the packed [constraints], in at most [maxLines] lines ([defaults] 96: no placeholders, no ellipsis). */
    @JvmStatic fun layoutParagraph(
        text: String,
        style: TextStyle,
        constraints: Long,
        density: Density,
        fontFamilyResolver: FontFamily.Resolver,
        spanStyles: List<AnnotatedString.Range<SpanStyle>>?,
        maxLines: Int,
        defaults: Int,
    ): Paragraph = Paragraph(text, style, Constraints(constraints), density, fontFamilyResolver, spanStyles ?: listOf(), maxLines = maxLines)

    /** Throws NullPointerException naming the first null among the first length elements. */
    @JvmStatic fun checkElementsNotNull(length: Int, elements: Array<Any?>): Array<Any?> {
        for (i in 0 until length) {
            if (elements[i] == null) throw NullPointerException("at index $i")
        }
        return elements
    }
}
