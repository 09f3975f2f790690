/*
 * Serializable shelf model with an optional header, carousel items, an item size string and an
 * optional per-column count.
 */
package app.ui

import kotlinx.serialization.Serializable

@Serializable
data class MusicCarouselShelfRenderer(
    val header: CarouselHeader?,
    val contents: List<CarouselItem>,
    val itemSize: String,
    val numItemsPerColumn: Int?,
)
