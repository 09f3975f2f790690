package app.ui

// A list's content type for each index: the entries are all of one type.
class ListKeyLambda(@JvmField val list: List<*>, @JvmField val kind: Int) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = null
}
