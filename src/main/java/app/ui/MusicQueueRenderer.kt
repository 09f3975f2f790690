/*
 * Models a watch page's queue for kotlinx.serialization: a panel content wrapper and a header
 * wrapper. The content and header classes name custom serializers and add a constructor that takes
 * the mask of decoded elements first, with bit n for the n-th property. It passes the mask, a
 * fixed mask, the descriptor and the first property's value to seenOrThrow, and keeps the result
 * as that property.
 */
package app.ui

import kotlinx.serialization.Serializable

/** The queue of a watch page: its playlist panel and its header. */
@Serializable
data class MusicQueueRenderer(
    val content: PlaylistPanelContent?,
    val header: Header?,
) {
    @Serializable
    data class Header(
        val musicQueueHeaderRenderer: MusicQueueHeader?,
    )
}

@Serializable(with = MusicQueueRendererContentSerializer::class)
data class PlaylistPanelContent(
    val playlistPanelRenderer: PlaylistPanelRenderer,
) {
    /**
     * Mask 1 covers the panel alone, and a null panel fails the non-null cast.
     */
    constructor(seen: Int, playlistPanelRenderer: PlaylistPanelRenderer?) :
        this(seenOrThrow(seen, 1, MusicQueueRendererContentSerializer.descriptor, playlistPanelRenderer) as PlaylistPanelRenderer)
}

@Serializable(with = QueueHeaderSerializer::class)
data class MusicQueueHeader(
    val title: Runs?,
    val subtitle: Runs?,
) {
    /**
     * Mask 3 sets bits 0 and 1, title and subtitle, and both may stay null.
     */
    constructor(seen: Int, title: Runs?, subtitle: Runs?) :
        this(seenOrThrow(seen, 3, QueueHeaderSerializer.descriptor, title), subtitle)
}
