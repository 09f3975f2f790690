/*
 * Holds a grid's optional header, its items and optional continuations, serialized through
 * GridRendererSerializer. Equality, hashing and the text form cover all three fields. The second
 * constructor takes the serializer's presence mask and nullable lists: it passes the mask to
 * seenOrThrow with 7 and casts the lists to the primary constructor's types.
 */
package app.ui

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer

@Serializable(with = GridRendererSerializer::class)
class GridRenderer(
    val header: GridHeader?,
    val items: List<Any>,
    val continuations: List<Any>?,
) {
    @Suppress("UNCHECKED_CAST")
    constructor(seen: Int, header: GridHeader?, items: List<Any?>?, continuations: List<Any?>?) :
        this(seenOrThrow(seen, 7, GridRendererSerializer.descriptor, header), items as List<Any>, continuations as List<Any>?)

    companion object {
        // Entries follow the field order. The header has no entry; items and continuations get
        // list serializers that are built on first use. PUBLICATION mode lets several threads
        // compute a value at once, but only one result is kept.
        val serializers: Array<Lazy<KSerializer<*>>?> = run {
            val mode = LazyThreadSafetyMode.PUBLICATION
            arrayOf(null, lazy(mode) { ListSerializer(GridRendererItem.serializer()) }, lazy(mode) { ListSerializer(Continuation.serializer()) })
        }
    }
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is GridRenderer) {
            return false
        }
        val otherHeader = other.header
        if (header != otherHeader) {
            return false
        }
        if (items != other.items) {
            return false
        }
        if (continuations != other.continuations) {
            return false
        }
        return true
    }
    override fun hashCode(): Int {
        // With a null header and null continuations the result is items.hashCode() * 31:
        // headerHash is 0, itemsHash is (items hash + 0) * 31, and nothing is added at the end.
        val headerHash = (header?.hashCode() ?: 0) * 31
        val itemsHash = (items.hashCode() + headerHash) * 31
        return itemsHash + (continuations?.hashCode() ?: 0)
    }
    override fun toString(): String {
        val sB = StringBuilder("GridRenderer(header=").append(header).append(", items=").append(items).append(", continuations=")
        return ToStringHelper.finish(sB, continuations, ')')
    }
}
