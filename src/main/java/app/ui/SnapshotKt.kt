package app.ui

/** The counter of snapshot ids, read and bumped under [lock]. */
object SnapshotKt {
    @JvmField val lock = Any()
    @JvmField var nextSnapshotId = 1
}
