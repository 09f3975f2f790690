package app.ui

/** One paragraph's intrinsics and the range of the text it covers. */
typealias IntrinsicParagraphInfo = ParagraphIntrinsicInfo
