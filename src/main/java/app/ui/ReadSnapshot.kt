package app.ui

/** A read-only snapshot: its [id], the ids it sees as [invalid], and the observer of its reads. */
class ReadSnapshot(
    @JvmField val id: Int,
    @JvmField val invalid: SnapshotIdSet,
    @JvmField val readObserver: ((Any?) -> Any?)?,
)
