package app.ui

/** A node whose observed reads changed: it is invalidated, or refreshed. */
interface TrackedNode {
    fun invalidate()

    fun refresh()
}
