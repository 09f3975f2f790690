package app.ui

object CollectionsKt {
    /** Adds all of [elements] to [list]. */
    @JvmStatic fun <T> c(list: MutableList<T>, elements: Iterable<T>): Boolean = list.addAll(elements)
}
