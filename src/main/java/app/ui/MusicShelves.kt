/*
 * Models the JSON of carousel, card, playlist and header shelves and their buttons for
 * kotlinx.serialization. Classes with a custom serializer add a constructor whose first argument
 * is the mask of decoded elements, with bit n for the n-th property. It passes the mask, a fixed
 * mask and the serializer's descriptor to seenOrThrow with the first property's value, keeps the
 * result as that property, and casts the rest, so a null for a non-null property fails its cast.
 * Companion Lazy arrays hold per-element serializers that are built on first read, and the objects
 * declared with by delegate to generated serializers.
 */
package app.ui

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.JsonElement

/**
 * Each alias here is the same type as its right side and can be used under either name.
 */
typealias MusicCarouselShelf = MusicCarouselShelfRenderer
typealias CarouselItem = Content
typealias MoreContentButton = Button

@Serializable
data class CarouselHeader(
    val musicCarouselShelfBasicHeaderRenderer: MusicCarouselShelfBasicHeaderRenderer?,
)

/** A card shelf: the top result of a search, with its header, buttons and rows. */
@Serializable(with = MusicCardShelfRendererSerializer::class)
data class MusicCardShelfRenderer(
    val title: Runs,
    val subtitle: Runs,
    val thumbnail: ThumbnailRenderer,
    val header: MusicCardShelfHeader?,
    val contents: List<ShelfItem>?,
    val buttons: List<Button>,
    val onTap: NavigationEndpoint,
    val subtitleBadges: List<JsonElement>?,
) {
    /**
     * 0xff sets bits 0 to 7, one per property. title, subtitle, thumbnail, buttons and onTap are
     * cast to non-null types, so a null for any of them fails, while header, contents and
     * subtitleBadges may stay null.
     */
    @Suppress("UNCHECKED_CAST")
    constructor(
        seen: Int, title: Runs?, subtitle: Runs?, thumbnail: ThumbnailRenderer?, header: MusicCardShelfHeader?,
        contents: List<Any?>?, buttons: List<Any?>?, onTap: NavigationEndpoint?, subtitleBadges: List<Any?>?,
    ) : this(
        seenOrThrow(seen, 0xff, MusicCardShelfRendererSerializer.descriptor, title) as Runs, subtitle as Runs,
        thumbnail as ThumbnailRenderer, header, contents as List<ShelfItem>?, buttons as List<Button>, onTap as NavigationEndpoint,
        subtitleBadges as List<JsonElement>?,
    )

    /**
     * Eight entries, one per constructor property. title and subtitle share RunsSerializer, and
     * onTap uses TapActionSerializer, an alias of NavigationEndpointSerializer.
     */
    companion object {
        /** The elements' serializers, in element order. */
        val lazySerializers: Array<Lazy<KSerializer<*>>> = arrayOf(
            lazy { RunsSerializer }, lazy { RunsSerializer }, lazy { ThumbnailSerializer },
            lazy { MusicCardShelfHeaderSerializer }, lazy { ListSerializer(ShelfItem.serializer()) },
            lazy { ListSerializer(Button.serializer()) }, lazy { TapActionSerializer },
            lazy { ListSerializer(JsonElement.serializer()) },
        )
    }
}

@Serializable(with = MusicCardShelfHeaderSerializer::class)
data class MusicCardShelfHeader(
    val renderer: MusicCardShelfHeaderRenderer,
) {
    /**
     * Mask 1 covers the renderer, and a null renderer fails the non-null cast.
     */
    constructor(seen: Int, renderer: MusicCardShelfHeaderRenderer?) :
        this(seenOrThrow(seen, 1, MusicCardShelfHeaderSerializer.descriptor, renderer) as MusicCardShelfHeaderRenderer)
}

typealias MusicCardShelfHeaderRenderer = MusicCardShelfHeaderBasicRenderer

@Serializable(with = MusicPlaylistShelfRendererSerializer::class)
data class MusicPlaylistShelfRenderer(
    val playlistId: String?,
    val contents: List<MusicShelfItem> = emptyList(),
    val collapsedItemCount: Int? = null,
    val continuations: List<Continuation>? = null,
) {
    /**
     * Only bit 0, playlistId, goes to seenOrThrow. When bit 1 is clear, contents falls back to an
     * empty list: for example, seen 1 gives 1 and 2 = 0, so the list is empty, while seen 3 keeps
     * the decoded list. collapsedItemCount and continuations pass through as decoded.
     */
    @Suppress("UNCHECKED_CAST")
    constructor(seen: Int, playlistId: String?, contents: List<MusicShelfItem>?, collapsedItemCount: Int?, continuations: List<Any>?) : this(
        seenOrThrow(seen, 1, MusicPlaylistShelfRendererSerializer.descriptor, playlistId),
        if (seen and 2 == 0) emptyList() else contents as List<MusicShelfItem>,
        collapsedItemCount, continuations as List<Continuation>?,
    )

    /**
     * The four entries match playlistId, contents, collapsedItemCount and continuations. They are
     * cast unchecked to KSerializer<Any> so they share one array type.
     */
    companion object {
        /** The elements' serializers, in element order. */
        @Suppress("UNCHECKED_CAST")
        val fieldSerializers: Array<Lazy<KSerializer<Any>>> = arrayOf(
            lazy { String.serializer() as KSerializer<Any> },
            lazy { ListSerializer(MusicShelfItem.serializer()) as KSerializer<Any> },
            lazy { Int.serializer() as KSerializer<Any> },
            lazy { ListSerializer(Continuation.serializer()) as KSerializer<Any> },
        )
    }
}

@Serializable
data class MusicResponsiveHeaderRenderer(
    val buttons: List<HeaderButton>?,
)

/**
 * Delegates every KSerializer member to the generated serializer of the responsive header
 * renderer.
 */
object MusicResponsiveHeaderRendererSerializer : KSerializer<MusicResponsiveHeaderRenderer> by MusicResponsiveHeaderRenderer.serializer()

@Serializable(with = ToggleButtonRendererSerializer::class)
data class ToggleButtonRenderer(
    val defaultIcon: Icon?,
    val defaultServiceEndpoint: NavigationEndpoint?,
    val toggledServiceEndpoint: NavigationEndpoint?,
) {
    /**
     * Mask 7 sets bits 0 to 2, all three properties. Only defaultIcon goes through seenOrThrow,
     * and all three may stay null.
     */
    constructor(seen: Int, defaultIcon: Icon?, defaultServiceEndpoint: NavigationEndpoint?, toggledServiceEndpoint: NavigationEndpoint?) :
        this(seenOrThrow(seen, 7, ToggleButtonRendererSerializer.descriptor, defaultIcon), defaultServiceEndpoint, toggledServiceEndpoint)
}

/** MusicEditablePlaylistDetailHeaderRenderer: a playlist page's header and its edit header. */
@Serializable
data class EditablePlaylistHeaderRenderer(
    val header: MusicHeader?,
    val editHeader: EditHeader?,
)

@Serializable(with = MusicEditableHeaderSerializer::class)
data class MusicHeader(
    val musicDetailHeaderRenderer: MusicDetailHeaderRenderer?,
    val musicResponsiveHeaderRenderer: MusicResponsiveHeaderRenderer?,
) {
    /**
     * Mask 3 covers both header kinds, and either may stay null.
     */
    constructor(seen: Int, musicDetailHeaderRenderer: MusicDetailHeaderRenderer?, musicResponsiveHeaderRenderer: MusicResponsiveHeaderRenderer?) :
        this(seenOrThrow(seen, 3, MusicEditableHeaderSerializer.descriptor, musicDetailHeaderRenderer), musicResponsiveHeaderRenderer)
}

@Serializable(with = EditHeaderSerializer::class)
data class EditHeader(
    val musicPlaylistEditHeaderRenderer: MusicPlaylistEditHeaderRenderer?,
) {
    /**
     * Mask 1 covers the single edit header property.
     */
    constructor(seen: Int, musicPlaylistEditHeaderRenderer: MusicPlaylistEditHeaderRenderer?) :
        this(seenOrThrow(seen, 1, EditHeaderSerializer.descriptor, musicPlaylistEditHeaderRenderer))
}

/**
 * Has no properties, so a decoded value keeps only that the object was there.
 */
@Serializable
class MusicPlaylistEditHeaderRenderer

/**
 * Delegates to the generated serializer of the empty edit header class.
 */
object MusicPlaylistEditHeaderRendererSerializer : KSerializer<MusicPlaylistEditHeaderRenderer> by MusicPlaylistEditHeaderRenderer.serializer()

typealias GridRendererItem = MusicShelfItem

@Serializable
data class GridHeader(
    val gridHeaderRenderer: GridHeaderRenderer?,
)

/**
 * Delegates every KSerializer member to the generated GridHeader serializer.
 */
object GridHeaderSerializer : KSerializer<GridHeader> by GridHeader.serializer()

@Serializable(with = MusicNavigationButtonIconStyleSerializer::class)
data class MusicNavigationButtonIconStyle(
    val icon: Icon,
) {
    /**
     * Mask 1 covers icon, and a null icon fails the cast to Icon.
     */
    constructor(seen: Int, icon: Icon?) :
        this(seenOrThrow(seen, 1, MusicNavigationButtonIconStyleSerializer.descriptor, icon) as Icon)
}

typealias IconStyle = MusicNavigationButtonIconStyle
