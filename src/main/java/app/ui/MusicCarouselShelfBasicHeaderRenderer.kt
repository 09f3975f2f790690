/*
 * Serializable carousel shelf header: a required title, plus optional strapline, thumbnail and
 * more-content button.
 */
package app.ui

import kotlinx.serialization.Serializable

@Serializable
data class MusicCarouselShelfBasicHeaderRenderer(
    val strapline: TitleText?,
    val title: TitleText,
    val thumbnail: ThumbnailRenderer?,
    val moreContentButton: MoreContentButton?
) {
    companion object
}
