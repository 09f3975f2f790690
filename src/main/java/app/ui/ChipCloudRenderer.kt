/*
 * Holds a list of chips and is encoded through its own serializer; the secondary constructor
 * passes the seen mask, expected mask 1 and raw list through seenOrThrow with that serializer's
 * descriptor before casting the list.
 */
package app.ui

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer

@Serializable(with = ChipCloudRendererSerializer::class)
data class ChipCloudRenderer(
    val chips: List<Chip>,
) {
    @Suppress("UNCHECKED_CAST")
    constructor(seen: Int, chips: List<*>?) : this(seenOrThrow(seen, 1, ChipCloudRendererSerializer.descriptor, chips) as List<Chip>)

    companion object {
        // Lazy, so the list serializer for ChipCloudChip elements is built only on first access.
        val childSerializers: Array<Lazy<KSerializer<List<Chip>>>> = arrayOf(lazy { ListSerializer(ChipCloudChip.serializer()) })
    }
}
