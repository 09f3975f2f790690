package app.ui

import kotlinx.serialization.Serializable

/**
 * Decoding needs a watchEndpointMusicConfig key. It has no default, so a missing key fails
 * decoding.
 */
@Serializable
data class WatchEndpointMusicSupportedConfigs(
    val watchEndpointMusicConfig: WatchEndpointMusicSupportedConfigsClass
)
