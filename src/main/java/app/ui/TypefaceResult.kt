package app.ui

/** A resolved typeface; [conversion] when it may be cached. */
interface TypefaceResult {
    val conversion: Boolean
}
