package app.ui

/** A map whose reads and writes go through snapshots. */
typealias StateMap<K, V> = androidx.compose.runtime.snapshots.SnapshotStateMap<K, V>
