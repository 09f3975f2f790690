/*
 * Serializable thumbnail models: a renderer holding an optional music thumbnail renderer, and a
 * list of image URLs with optional sizes. Two aliases and a serializer object refer to the
 * renderer.
 */
package app.ui

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

/** The thumbnail element of renderers and headers. */
@Serializable
data class ThumbnailRenderer(
    val musicThumbnailRenderer: MusicThumbnailRenderer?,
)

typealias Thumbnail = ThumbnailRenderer
typealias ThumbnailData = ThumbnailRenderer

/**
 * Delegates every KSerializer member to the plugin-generated serializer, so it encodes exactly
 * like ThumbnailRenderer.serializer().
 */
object ThumbnailSerializer : KSerializer<ThumbnailRenderer> by ThumbnailRenderer.serializer()

@Serializable
data class Thumbnails(
    val thumbnails: List<Item>,
) {
    /**
     * Width and height are nullable, so an item may carry only a URL.
     */
    @Serializable
    data class Item(
        val url: String,
        val width: Int?,
        val height: Int?,
    )
}
