/*
 * Describes, as kotlinx serializable data classes, a player reply for one video and the request
 * body that asks for it. Nested classes mirror the JSON nesting, while AudioConfig,
 * VideostatsPlaybackUrl and ContentPlaybackContext use named serializers instead of generated
 * ones. Properties without defaults are required by generated serializers, so a nullable field
 * must still appear, possibly as null, unless the Json instance is configured otherwise.
 */
package app.ui

import kotlinx.serialization.Serializable

/** The player's answer for one video: whether it plays, its streams, its details, loudness and stats URLs. */
@Serializable
data class PlayerResponse(
    val responseContext: ResponseContext?,
    val playabilityStatus: PlayabilityStatus?,
    val streamingData: StreamingData?,
    val videoDetails: VideoDetails?,
    val playerConfig: PlayerConfig?,
    val playbackTracking: PlaybackTracking?,
) {
    /**
     * status is the one required string here; reason may be null.
     */
    @Serializable
    data class PlayabilityStatus(
        val status: String,
        val reason: String?,
    )

    @Serializable
    data class StreamingData(
        val expiresInSeconds: String?,
        val adaptiveFormats: List<Format>,
    ) {
        /**
         * itag and mimeType are required; sizes and durations arrive as strings, not numbers.
         */
        @Serializable
        data class Format(
            val itag: Int,
            val url: String?,
            val mimeType: String,
            val bitrate: Int?,
            val contentLength: String?,
            val approxDurationMs: String?,
        )
    }

    @Serializable
    data class VideoDetails(
        val videoId: String,
        val title: String?,
        val author: String?,
        val lengthSeconds: String?,
        val thumbnail: Thumbnails?,
    )

    @Serializable
    data class PlayerConfig(
        val audioConfig: AudioConfig?,
    ) {
        @Serializable(with = AudioConfigSerializer::class)
        data class AudioConfig(
            val loudnessDb: Double?,
            val perceptualLoudnessDb: Double?,
        )
    }
}

@Serializable(with = VideostatsPlaybackUrlSerializer::class)
data class VideostatsPlaybackUrl(
    val baseUrl: String?,
) {
    /**
     * Passes seen, 1, the serializer's descriptor and baseUrl to seenOrThrow, and stores its
     * result as baseUrl.
     */
    constructor(seen: Int, baseUrl: String?) : this(seenOrThrow(seen, 1, VideostatsPlaybackUrlSerializer.descriptor, baseUrl))
}

@Serializable
data class VideostatsWatchtimeUrl(
    val baseUrl: String?,
)

@Serializable
data class AtrUrl(
    val baseUrl: String?,
)

/** The body of a player request. */
@Serializable
data class PlayerBody(
    val context: InnertubeContext,
    val videoId: String,
    val playlistId: String?,
    val playbackContext: PlaybackContext?,
) {
    @Serializable
    data class PlaybackContext(
        val contentPlaybackContext: ContentPlaybackContext,
    ) {
        @Serializable(with = PlaybackContextSerializer::class)
        data class ContentPlaybackContext(
            val signatureTimestamp: Int,
        )
    }
}
