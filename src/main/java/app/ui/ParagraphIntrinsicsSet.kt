package app.ui

import androidx.compose.ui.text.AnnotatedString

/** The intrinsics of a multi-paragraph text: its [text], one entry per paragraph in [infoList], and its [placeholders]. */
class ParagraphIntrinsicsSet(
    @JvmField val text: AnnotatedString,
    @JvmField val infoList: ArrayList<IntrinsicParagraphInfo>,
    @JvmField val placeholders: List<*>,
)
