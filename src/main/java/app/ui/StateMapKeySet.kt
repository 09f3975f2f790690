/*
 * Key-set view over a SnapshotStateMap: lookups and removals go straight to the map, and add and
 * addAll are rejected through ComposeHelpers.unsupported. retainAll works optimistically. It reads
 * the current record's persistent map and modification count under ComposeHelpers.sync and builds
 * a copy without the keys outside the given collection. It commits that copy under Snapshots.lock
 * only if the count has not moved; otherwise it starts over.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.ui

import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.runtime.snapshots.SnapshotStateMap

class StateMapKeySet<K, V>(map: SnapshotStateMap<K, V>) : StateMapSet<K, V, K>(map) {
    override fun add(element: K): Boolean {
        ComposeHelpers.unsupported()
    }

    override fun addAll(elements: Collection<K>): Boolean {
        ComposeHelpers.unsupported()
    }

    override fun contains(element: K): Boolean {
        return map.containsKey(element)
    }

    override fun containsAll(elements: Collection<K>): Boolean {
        // An empty collection is always contained.
        if (elements.isEmpty()) return true
        val iterator = elements.iterator()
        while (iterator.hasNext()) {
            if (!map.containsKey(iterator.next())) return false
        }
        return true
    }

    override fun iterator(): MutableIterator<K> {
        val map = this.map
        val iterator = map.readable.map.entries.iterator()
        return StateMapIterator<K, V>(map, iterator, 1)
    }

    override fun remove(element: K): Boolean {
        return map.remove(element) != null
    }

    /**
     * Returns true if at least one key was removed; duplicates and absent keys change nothing.
     */
    override fun removeAll(elements: Collection<K>): Boolean {
        val iterator = elements.iterator()
        var removed = false
        while (iterator.hasNext()) {
            val next = iterator.next()
            if (map.remove(next) != null) removed = true
        }
        return removed
    }

    override fun retainAll(elements: Collection<K>): Boolean {
        // Copying into a set turns each membership check into a hash lookup.
        val set = elements.toSet()
        val map = this.map
        var removed = false
        do {
            var oldMap: PersistentStateMap<K, V>? = null
            var modification = 0
            synchronized(ComposeHelpers.sync) {
                val record = Snapshots.current(map.firstStateRecord) as StateMapRecord<K, V>
                oldMap = record.map
                modification = record.modification
            }
            val builder = oldMap!!.builder()
            val iterator = map.entries.iterator()
            while (iterator.hasNext()) {
                val entry = iterator.next()
                if (!set.contains(entry.key)) {
                    builder.remove(entry.key)
                    removed = true
                }
            }
            val newMap = builder.build()
            // Equal maps mean no key had to go, so nothing is written.
            if (newMap == oldMap) {
                return removed
            }
            val firstRecord = map.firstStateRecord
            val snapshot: Snapshot
            var updated: Boolean
            synchronized(Snapshots.lock) {
                snapshot = Snapshots.currentSnapshot()
                val writable = Snapshots.writableRecord(firstRecord, map, snapshot) as StateMapRecord<K, V>
                synchronized(ComposeHelpers.sync) {
                    // Only commit when no other write happened since the map was read
                    if (writable.modification == modification) {
                        writable.map = newMap
                        // Incrementing the count makes any other writer that read the old count
                        // fail its check and retry.
                        writable.modification++
                        updated = true
                    } else {
                        updated = false
                    }
                }
            }
            // The write is reported after every attempt, including one that lost and will retry;
            // for example, if the count was read as 4 but 5 is found, updated stays false and the
            // loop reads the map again.
            Snapshots.notifyWrite(snapshot, map)
        } while (!updated)
        return removed
    }
}
