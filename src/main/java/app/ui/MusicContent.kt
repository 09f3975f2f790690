/*
 * A serializable record for one section-list entry, with one nullable slot for each kind of
 * renderer, so an entry can carry any subset of them.
 */
package app.ui

import kotlinx.serialization.Serializable

@Serializable
data class SectionListRendererContent(
    val musicCarouselShelfRenderer: MusicCarouselShelf?,
    val musicShelfRenderer: SearchItem?,
    val musicCardShelfRenderer: MusicCardShelfRenderer?,
    val musicPlaylistShelfRenderer: MusicPlaylistShelfRenderer?,
    val musicDescriptionShelfRenderer: MusicDescriptionShelfRenderer?,
    val musicResponsiveHeaderRenderer: MusicResponsiveHeaderRenderer?,
    val musicEditablePlaylistDetailHeaderRenderer: EditablePlaylistHeaderRenderer?,
    val gridRenderer: GridRenderer?
)
