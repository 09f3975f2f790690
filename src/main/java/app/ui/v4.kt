package app.ui

/** A critical section run under the event store's lock; kind 23 is the store's clean-up. */
class v4(@JvmField val kind: Int, @JvmField val target: Any?) : () -> Any? {
    override fun invoke(): Any? = (target as StoredEvents).cleanUp()
}
