package app.ui

/** The persisted event store. */
interface StoredEvents {
    /** Drops expired events; gives how many went. */
    fun cleanUp(): Int
}
