package app.ui

/** A laid-out paragraph of a multi-paragraph text: its text range, its lines, and its top and bottom. */
data class ParagraphInfo(
    val paragraph: TextParagraph,
    val startIndex: Int,
    val endIndex: Int,
    val startLineIndex: Int,
    val endLineIndex: Int,
    val top: Float,
    val bottom: Float,
)
