/*
 * Serializable wrapper around a single MusicResponsiveListItemRenderer. Equality and hashing come
 * entirely from that renderer.
 */
package app.ui

import kotlinx.serialization.Serializable

@Serializable
class ShelfItem(
    val musicResponsiveListItemRenderer: MusicResponsiveListItemRenderer,
) {
    companion object;
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is ShelfItem) {
            return false
        }
        if (musicResponsiveListItemRenderer != other.musicResponsiveListItemRenderer) {
            return false
        }
        return true
    }
    override fun hashCode(): Int = musicResponsiveListItemRenderer.hashCode()
    /**
     * The text form is labeled Content rather than ShelfItem, so logs show it under that name.
     */
    override fun toString(): String = "Content(musicResponsiveListItemRenderer=" + musicResponsiveListItemRenderer + ")"
}
