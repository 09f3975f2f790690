/*
 * Acts as a one-argument function whose behaviour mode selects. Modes 0 and 1 map an IntSize
 * through transform into a packed offset. Mode 2 starts a read snapshot under a newly taken id.
 * Other modes fill inspector info for an offset modifier.
 */
package app.ui

import androidx.compose.ui.platform.InspectorInfo
import androidx.compose.ui.unit.IntSize

class MappingFunction(
    val mode: Int,
    val transform: (Any?) -> Any?
) : (Any?) -> Any {
    override fun invoke(obj: Any?): Any {
        when (mode) {
            1, 0 -> {
                // Keeps the lower 32 bits, which hold the height in IntSize's packing; width 100
                // and height 40 give 40.
                val value = ((obj as IntSize).packed and 0xFFFFFFFFL).toInt()
                val result = (transform(value) as Number).toInt()
                return PackedOffset(LayoutMath.pack(0, result))
            }
            2 -> {
                val snapshotIdSet = obj as SnapshotIdSet
                // The id is read and bumped under the lock, so callers here that take the lock
                // never get the same id.
                val initialWriteCount = synchronized(SnapshotKt.lock) {
                    val current = SnapshotKt.nextSnapshotId
                    SnapshotKt.nextSnapshotId = current + 1
                    current
                }
                return ReadSnapshot(initialWriteCount, snapshotIdSet, transform)
            }
            else -> {
                val transaction = obj as InspectorInfo
                transaction.name = "offset"
                transaction.properties.put(transform, "offset")
                return Unit
            }
        }
    }
}
