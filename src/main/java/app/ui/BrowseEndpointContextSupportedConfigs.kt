/*
 * Serializable wrapper holding one required BrowseEndpointContextMusicConfig, with no default.
 */
package app.ui

import kotlinx.serialization.Serializable

@Serializable
data class BrowseEndpointContextSupportedConfigs(
    val browseEndpointContextMusicConfig: BrowseEndpointContextMusicConfig,
)
