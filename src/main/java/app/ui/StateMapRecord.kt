@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.ui

/** A state map's record: its map and its count of modifications. */
internal typealias StateMapRecord<K, V> = androidx.compose.runtime.snapshots.SnapshotStateMap.StateMapStateRecord<K, V>
