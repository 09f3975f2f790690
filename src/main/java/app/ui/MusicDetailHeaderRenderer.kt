/*
 * Holds a detail header read by MusicDetailHeaderSerializer: three title texts, an optional
 * description, a thumbnail and a menu.
 */
package app.ui

import kotlinx.serialization.Serializable

@Serializable(with = MusicDetailHeaderSerializer::class)
data class MusicDetailHeaderRenderer(
    val title: TitleText,
    val subtitle: TitleText,
    val secondSubtitle: TitleText,
    val description: TitleText?,
    val thumbnail: ThumbnailRenderer,
    val menu: Menu
) {
    /**
     * Takes the decoder's seen bits with mask 0x3f, the six low bits for six fields; seenOrThrow's
     * result becomes the title and the other values are cast to their declared types.
     */
    constructor(seen: Int, title: TitleText?, subtitle: TitleText?, secondSubtitle: TitleText?, description: TitleText?, thumbnail: ThumbnailRenderer?, menu: Menu?) : this(
        seenOrThrow(seen, 0x3f, MusicDetailHeaderSerializer.descriptor, title) as TitleText, subtitle as TitleText, secondSubtitle as TitleText,
        description, thumbnail as ThumbnailRenderer, menu as Menu,
    )
}
