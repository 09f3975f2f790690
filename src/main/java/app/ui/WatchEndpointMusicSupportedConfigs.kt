/*
 * Wraps one music watch endpoint config and is serialized by a custom serializer.
 */
package app.ui

import kotlinx.serialization.Serializable

@Serializable(with = WatchEndpointMusicSupportedConfigsSerializer::class)
data class WatchEndpointMusicSupportedConfigs(
    val watchEndpointMusicConfig: WatchEndpointMusicConfig
) {
    /**
     * The seen value and a possibly null config go through seenOrThrow together with 1 and the
     * serializer's descriptor, and the result is then cast to a non-null config.
     */
    constructor(seen: Int, watchEndpointMusicConfig: WatchEndpointMusicConfig?) :
        this(seenOrThrow(seen, 1, WatchEndpointMusicSupportedConfigsSerializer.descriptor, watchEndpointMusicConfig) as WatchEndpointMusicConfig)
}
