package app.ui

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

/** Serializable model of a playlist panel renderer; every property is required. */
@Serializable
data class PlaylistPanelRenderer(
    val title: String?,
    val titleText: TitleText?,
    val shortBylineText: TitleText?,
    val contents: List<JsonElement>,
    val isInfinite: Boolean?,
    val numItemsToShow: Int?,
    val playlistId: String?,
    val continuations: List<JsonElement>?
)
