package app.ui

/** Collects elements for an immutable list. */
class ListBuilder(capacity: Int) {
    @JvmField val contents = ArrayList<Any?>(capacity)
}
