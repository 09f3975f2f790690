@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.ui

import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.runtime.snapshots.StateMapMutableKeysIterator

/** The iterator of [map]'s keys (kind 1) over [iterator], the entries it read; remove() removes from [map]. */
internal fun <K, V> StateMapIterator(
    map: SnapshotStateMap<K, V>,
    iterator: Iterator<Map.Entry<K, V>>,
    kind: Int,
): MutableIterator<K> = StateMapMutableKeysIterator(map, iterator)
