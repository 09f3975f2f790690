package app.ui

// A list's content type for each index, from its entry through selector (a Function1).
class IndexedItemLambda(@JvmField val kind: Int, @JvmField val selector: Any, @JvmField val list: List<*>) : (Int) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(index: Int): Any? = (selector as (Any?) -> Any?)(list[index])
}
