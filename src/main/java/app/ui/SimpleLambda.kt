package app.ui

/** The (index) -> value lambda of `item {}`: every index gives [value] (kind 19: the content type). */
class SimpleLambda(val kind: Int, val value: Any?) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = value
}
