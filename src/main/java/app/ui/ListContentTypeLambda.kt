package app.ui

// A list's content type for each index: the entries are all of one type.
class ListContentTypeLambda(@JvmField val kind: Int, @JvmField val list: List<*>) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = null
}
