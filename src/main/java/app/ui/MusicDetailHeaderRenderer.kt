package app.ui

import kotlinx.serialization.Serializable

/**
 * Only description may be null. Every other field must be non-null.
 */
@Serializable
data class MusicDetailHeaderRenderer(
    val title: TitleText,
    val subtitle: TitleText,
    val secondSubtitle: TitleText,
    val description: TitleText?,
    val thumbnail: ThumbnailRenderer,
    val menu: Menu
)
