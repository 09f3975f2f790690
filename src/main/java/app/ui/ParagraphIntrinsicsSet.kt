package app.ui

/** The intrinsics of a multi-paragraph text: its [text], one entry per paragraph in [infoList], and its [placeholders]. */
class ParagraphIntrinsicsSet(
    @JvmField val text: AnnotatedText,
    @JvmField val infoList: ArrayList<IntrinsicParagraphInfo>,
    @JvmField val placeholders: List<*>,
)
