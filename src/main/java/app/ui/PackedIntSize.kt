package app.ui

/** Packed IntSize values. */
object PackedIntSize {
    fun areEqual(a: Long, b: Long): Boolean = a == b
}
