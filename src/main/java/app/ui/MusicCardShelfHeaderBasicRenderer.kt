/*
 * Holds one title for a shelf header, serialized through a custom serializer. Equality, hashing
 * and toString depend on the title alone.
 */
package app.ui

import kotlinx.serialization.Serializable

@Serializable(with = MusicCardShelfHeaderBasicRendererSerializer::class)
class MusicCardShelfHeaderBasicRenderer(val title: TextValue) {
    /**
     * This constructor takes a mask of seen fields and a nullable title. seenOrThrow is given the
     * required mask 1 and the serializer's descriptor, and its result is cast to TextValue.
     */
    constructor(seen: Int, title: TextValue?) :
        this(seenOrThrow(seen, 1, MusicCardShelfHeaderBasicRendererSerializer.descriptor, title) as TextValue)

    override fun equals(other: Any?): kotlin.Boolean {
        if (this === other) return true
        if (other !is MusicCardShelfHeaderBasicRenderer) return false
        if (title != other.title) return false
        return true
    }

    override fun hashCode(): kotlin.Int {
        return title.hashCode()
    }

    override fun toString(): String {
        return "MusicCardShelfHeaderBasicRenderer(title=$title)"
    }

}
