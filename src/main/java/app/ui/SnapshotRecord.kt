package app.ui

/** A snapshot state record: takes over another record's value, and copies itself for a new snapshot. */
abstract class SnapshotRecord {
    abstract fun assign(value: SnapshotRecord)

    abstract fun copy(): SnapshotRecord
}

object StateMapSync {
    /** Guards the map records' fields. */
    @JvmField val lock = Any()
}
