/*
 * Holds serializable thumbnail data; thumbnailUrl picks the last thumbnail's url, or null when the
 * list is empty.
 */
package app.ui

import kotlinx.serialization.Serializable

@Serializable
data class MusicThumbnailRenderer(
    val thumbnail: Thumbnails,
    val thumbnailCrop: String?,
    val thumbnailScale: String?,
) {
    val thumbnailUrl: String?
        get() = thumbnail.thumbnails.lastOrNull()?.url
}
