package app.ui

/**
 * Intrinsics kept together with the start and end indices they cover.
 */
data class ParagraphIntrinsicInfo(
    val intrinsics: TextIntrinsics,
    val startIndex: Int,
    val endIndex: Int,
)
