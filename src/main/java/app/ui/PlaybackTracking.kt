/*
 * A serializable holder of three tracking URL objects, any of which may be null.
 */
package app.ui

import kotlinx.serialization.Serializable

@Serializable
data class PlaybackTracking(
    val videostatsPlaybackUrl: VideostatsPlaybackUrl?,
    val videostatsWatchtimeUrl: VideostatsWatchtimeUrl?,
    val atrUrl: AtrUrl?,
)
