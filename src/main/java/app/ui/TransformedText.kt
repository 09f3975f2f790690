package app.ui

/**
 * Bundles the displayed text with the offset mapping that must travel alongside it.
 */
data class TransformedText(
    val text: AnnotatedString,
    val offsetMapping: OffsetMapping
)
