package app.ui

/** A multimap whose values of one key form a list. */
interface ListKeyedMultimap {
    fun asMap(): Map<*, *>
    fun get(key: Any?): List<*>
}
