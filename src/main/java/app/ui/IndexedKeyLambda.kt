package app.ui

// A list's content type for each index, from its entry.
class IndexedKeyLambda(@JvmField val kind: Int, @JvmField val selector: (Any?) -> Any?, @JvmField val list: List<*>) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = selector(list[index])
}
