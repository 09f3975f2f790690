/*
 * Models the JSON of a list item row and the small objects inside it for kotlinx.serialization.
 * Several classes name a custom serializer and add a constructor taking the mask of decoded
 * elements first, with bit n for the n-th property. It hands the mask, a fixed mask and the
 * serializer's descriptor to seenOrThrow together with the first property's value, keeps the
 * result as that property, and casts the rest to their declared types. MusicUiUtils reads the flex
 * columns, item data, overlay and thumbnail of these rows.
 */
package app.ui

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.JsonElement

/** A song, video, album or artist row of a search result or shelf. */
@Serializable(with = MusicResponsiveListItemRendererSerializer::class)
data class MusicResponsiveListItemRenderer(
    val badges: List<JsonElement>?,
    val fixedColumns: List<JsonElement>?,
    val flexColumns: List<FlexColumn>,
    val thumbnail: ThumbnailRenderer?,
    val menu: Menu?,
    val playlistItemData: PlaylistItemData?,
    val overlay: Overlay?,
    val navigationEndpoint: NavigationEndpoint?,
) {
    /**
     * 0xff sets bits 0 to 7, one for each of the eight properties. The lists arrive untyped and
     * are cast unchecked, and a null flexColumns fails the cast to the non-null list.
     */
    @Suppress("UNCHECKED_CAST")
    constructor(
        seen: Int, badges: List<Any>?, fixedColumns: List<Any>?, flexColumns: List<Any>?, thumbnail: ThumbnailRenderer?,
        menu: Menu?, playlistItemData: PlaylistItemData?, overlay: Overlay?, navigationEndpoint: NavigationEndpoint?,
    ) : this(
        seenOrThrow(seen, 0xff, MusicResponsiveListItemRendererSerializer.descriptor, badges) as List<JsonElement>?,
        fixedColumns as List<JsonElement>?, flexColumns as List<FlexColumn>, thumbnail, menu, playlistItemData, overlay,
        navigationEndpoint,
    )

    /**
     * Each serializer is built on the first read of its Lazy and reused after that. The unchecked
     * casts let all three share one array type.
     */
    companion object {
        /** The list elements' serializers: badges, fixedColumns, flexColumns. */
        @Suppress("UNCHECKED_CAST")
        val serializers: Array<Lazy<KSerializer<List<Any>>>> = arrayOf(
            lazy { ListSerializer(JsonElement.serializer()) as KSerializer<List<Any>> },
            lazy { ListSerializer(JsonElement.serializer()) as KSerializer<List<Any>> },
            lazy { ListSerializer(FlexColumn.serializer()) as KSerializer<List<Any>> },
        )
    }
}

@Serializable(with = MusicResponsiveListItemFlexColumnSerializer::class)
data class FlexColumnRenderer(
    val text: Runs?,
) {
    /**
     * Mask 1 sets bit 0, the text, which may stay null.
     */
    constructor(seen: Int, text: Runs?) :
        this(seenOrThrow(seen, 1, MusicResponsiveListItemFlexColumnSerializer.descriptor, text))
}

@Serializable(with = PlaylistItemDataSerializer::class)
data class PlaylistItemData(
    val playlistSetVideoId: String?,
    val videoId: String,
) {
    /**
     * Mask 3 covers both ids. playlistSetVideoId goes through seenOrThrow, and a null videoId
     * fails the cast to String.
     */
    constructor(seen: Int, playlistSetVideoId: String?, videoId: String?) :
        this(seenOrThrow(seen, 3, PlaylistItemDataSerializer.descriptor, playlistSetVideoId), videoId as String)
}

typealias ThumbnailOverlay = Overlay

/**
 * content has no default, so an object without it fails to decode.
 */
@Serializable
data class ThumbnailOverlayRenderer(
    val content: Content,
) {
    @Serializable
    data class Content(
        val musicPlayButtonRenderer: MusicPlayButtonRenderer?,
    )
}

typealias MusicItemThumbnailOverlayRenderer = ThumbnailOverlayRenderer

/**
 * Delegates every KSerializer member to the generated ThumbnailOverlayRenderer serializer.
 */
object ThumbnailOverlayRendererSerializer : KSerializer<ThumbnailOverlayRenderer> by ThumbnailOverlayRenderer.serializer()

/**
 * Has no properties, so a decoded value keeps only that the object was there.
 */
@Serializable
class MusicTwoRowItemRenderer

@Serializable
data class MusicMultiRowListItemRenderer(
    val playbackProgress: PlaybackProgress? = null,
)

@Serializable(with = PlaybackProgressSerializer::class)
data class PlaybackProgress(
    val value: Float? = null,
) {
    /**
     * Unlike the other mask constructors, this one passes value straight through with no mask
     * check. An absent value arrives as null, the same as the default.
     */
    constructor(seen: Int, value: Float?) : this(value)
}
