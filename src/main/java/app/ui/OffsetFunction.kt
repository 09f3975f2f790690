package app.ui

/** The banner's slide: kinds 23 (in) and 24 (out) both start or end one full height above. */
class OffsetFunction(private val kind: Int) : (Int) -> Int {
    override fun invoke(height: Int): Int = -height
}
