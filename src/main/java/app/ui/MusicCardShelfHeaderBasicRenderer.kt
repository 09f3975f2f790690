package app.ui

import kotlinx.serialization.Serializable

@Serializable
class MusicCardShelfHeaderBasicRenderer(val title: TextValue) {

    /**
     * Equality and hash rest on title alone, so renderers with equal titles are interchangeable as
     * map keys.
     */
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
