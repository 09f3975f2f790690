package app.ui

// Holds a single keyed entry and answers lookups for its key only.
class KeyValueEntry : StreamHandler() {
    lateinit var entry: KeyedEntry

    /**
     * Identity, not equals: an equal but distinct key does not match.
     */
    override fun hasKey(key: EntryKey): Boolean = key === entry.key

    override fun getValueFor(key: EntryKey): Any? {
        // Any other key throws IllegalStateException.
        check(key === entry.key)
        return entry.value
    }
}
