/*
 * Models where a tap leads, along with the endpoint, command and continuation objects it can hold,
 * for kotlinx.serialization. Every NavigationEndpoint property defaults to null, so a decoded
 * value holds only the keys that were present. Classes that name a custom serializer add a
 * constructor taking the mask of decoded elements first, with bit n for the n-th property. Most of
 * them pass the mask, a fixed mask and the descriptor to seenOrThrow along with the first
 * property's value and keep the result. Aliases give the endpoint and its serializer further
 * names.
 */
package app.ui

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

/** Where a tap leads: one of the endpoints, the others absent. */
@Serializable
data class NavigationEndpoint(
    val watchEndpoint: WatchEndpoint? = null,
    val browseEndpoint: BrowseEndpoint? = null,
    val searchEndpoint: SearchEndpoint? = null,
    val urlEndpoint: UrlEndpoint? = null,
    val feedbackEndpoint: FeedbackEndpoint? = null,
    val shareEntityEndpoint: ShareEntityEndpoint? = null,
)

/**
 * Four more names for NavigationEndpoint; values under any of them are the same type.
 */
typealias ClickCommand = NavigationEndpoint
typealias DefaultServiceEndpoint = NavigationEndpoint
typealias ToggledServiceEndpoint = NavigationEndpoint
typealias TapAction = NavigationEndpoint

/**
 * Delegates every KSerializer member to the generated NavigationEndpoint serializer. The three
 * aliases below name this same object.
 */
object NavigationEndpointSerializer : KSerializer<NavigationEndpoint> by NavigationEndpoint.serializer()
typealias DefaultServiceEndpointSerializer = NavigationEndpointSerializer
typealias ToggledServiceEndpointSerializer = NavigationEndpointSerializer
typealias TapActionSerializer = NavigationEndpointSerializer

/** The endpoints' common base (FeedbackEndpoint names it). */
@Serializable
sealed class BaseModel

@Serializable(with = WatchEndpointSerializer::class)
data class WatchEndpoint(
    val videoId: String? = null,
    val playlistId: String? = null,
    val playlistSetVideoId: String? = null,
    val params: String? = null,
    val index: Int? = null,
    val watchEndpointMusicSupportedConfigs: WatchEndpointMusicSupportedConfigs? = null,
) {
    // Every element is optional and defaults to null, so what was read is what the endpoint holds.
    constructor(
        seen: Int, videoId: String?, playlistId: String?, playlistSetVideoId: String?, params: String?, index: Int?,
        watchEndpointMusicSupportedConfigs: WatchEndpointMusicSupportedConfigs?,
    ) : this(videoId, playlistId, playlistSetVideoId, params, index, watchEndpointMusicSupportedConfigs)
}

@Serializable(with = WatchEndpointMusicConfigSerializer::class)
data class WatchEndpointMusicConfig(
    val musicVideoType: String,
) {
    /**
     * Mask 1 covers musicVideoType, and a null value fails the cast to String.
     */
    constructor(seen: Int, musicVideoType: String?) :
        this(seenOrThrow(seen, 1, WatchEndpointMusicConfigSerializer.descriptor, musicVideoType) as String)
}

/**
 * browseId has no default, so an object without it fails to decode. The other two properties
 * default to null.
 */
@Serializable
data class BrowseEndpoint(
    val browseId: String,
    val params: String? = null,
    val browseEndpointContextSupportedConfigs: BrowseEndpointContextSupportedConfigs? = null,
)

/**
 * pageType has no default, so an object without it fails to decode.
 */
@Serializable
data class BrowseEndpointContextMusicConfig(
    val pageType: String,
)

@Serializable(with = SearchEndpointSerializer::class)
data class SearchEndpoint(
    val params: String?,
    val query: String,
) {
    /**
     * Mask 3 covers params and query. params goes through seenOrThrow, and a null query fails the
     * cast to String.
     */
    constructor(seen: Int, params: String?, query: String?) :
        this(seenOrThrow(seen, 3, SearchEndpointSerializer.descriptor, params), query as String)
}

@Serializable(with = ShareEntitySerializer::class)
data class ShareEntityEndpoint(
    val serializedShareEntity: String,
) {
    /**
     * Mask 1 covers the entity string, and a null value fails the cast to String.
     */
    constructor(seen: Int, serializedShareEntity: String?) :
        this(seenOrThrow(seen, 1, ShareEntitySerializer.descriptor, serializedShareEntity) as String)
}

/** The confirm dialog's command. */
@Serializable(with = ConfirmCommandSerializer::class)
data class ButtonCommand(
    val musicDeletePrivatelyOwnedEntityCommand: DeletePrivatelyOwnedEntityCommand? = null,
) {
    /**
     * The mask is ignored and the command passes straight through. An absent command arrives as
     * null, the same as the default.
     */
    constructor(seen: Int, musicDeletePrivatelyOwnedEntityCommand: DeletePrivatelyOwnedEntityCommand?) :
        this(musicDeletePrivatelyOwnedEntityCommand)
}

/**
 * Delegates every KSerializer member to the generated delete command serializer.
 */
object DeleteCommandSerializer : KSerializer<DeletePrivatelyOwnedEntityCommand> by DeletePrivatelyOwnedEntityCommand.serializer()

@Serializable(with = ContinuationItemRendererSerializer::class)
data class ContinuationItemRenderer(
    val continuationEndpoint: ContinuationEndpoint?,
) {
    /**
     * Mask 1 covers continuationEndpoint, which may stay null.
     */
    constructor(seen: Int, continuationEndpoint: ContinuationEndpoint?) :
        this(seenOrThrow(seen, 1, ContinuationItemRendererSerializer.descriptor, continuationEndpoint))
}

@Serializable
data class ContinuationEndpoint(
    val continuationCommand: ContinuationCommand?,
)

/**
 * Delegates to the generated ContinuationEndpoint serializer.
 */
object ContinuationEndpointSerializer : KSerializer<ContinuationEndpoint> by ContinuationEndpoint.serializer()

@Serializable(with = ContinuationCommandSerializer::class)
data class ContinuationCommand(
    val token: String?,
) {
    /**
     * Mask 1 covers token, which may stay null.
     */
    constructor(seen: Int, token: String?) : this(seenOrThrow(seen, 1, ContinuationCommandSerializer.descriptor, token))
}

/**
 * Delegates to the sealed BaseModel's generated serializer.
 */
object PolymorphicTypeSerializer : KSerializer<BaseModel> by BaseModel.serializer()
