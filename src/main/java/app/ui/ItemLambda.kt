package app.ui

/** A list's per-index function: kind 11 maps index i to [transform] of items[i] (the content type). */
class ItemLambda(private val kind: Int, private val transform: Any, private val items: List<*>) : (Int) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(index: Int): Any? = (transform as (Any?) -> Any?)(items[index])
}
