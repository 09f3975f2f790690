package app.ui

/** material3's shape tokens, in their declaration order ([colorFor] picks the shape by ordinal). */
enum class ColorRole {
    CornerExtraLarge,
    CornerExtraLargeTop,
    CornerExtraSmall,
    CornerExtraSmallTop,
    CornerFull,
    CornerLarge,
    CornerLargeEnd,
    CornerLargeTop,
    CornerMedium,
    CornerNone,
    CornerSmall,
}
