package app.ui

import kotlinx.serialization.Serializable

/**
 * Non-null with no default, so decoding fails when the overlay renderer is absent.
 */
@Serializable
data class Overlay(
    val musicItemThumbnailOverlayRenderer: MusicItemThumbnailOverlayRenderer,
)
