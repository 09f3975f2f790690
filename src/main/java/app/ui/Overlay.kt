/*
 * Wraps a music item thumbnail overlay renderer; the secondary constructor passes its nullable
 * argument through seenOrThrow and casts the result before storing it.
 */
package app.ui

import kotlinx.serialization.Serializable

@Serializable(with = MusicOverlaySerializer::class)
data class Overlay(
    val musicItemThumbnailOverlayRenderer: MusicItemThumbnailOverlayRenderer,
) {
    constructor(seen: Int, musicItemThumbnailOverlayRenderer: ThumbnailOverlayRenderer?) : this(
        seenOrThrow(seen, 1, MusicOverlaySerializer.descriptor, musicItemThumbnailOverlayRenderer) as ThumbnailOverlayRenderer,
    )
}
