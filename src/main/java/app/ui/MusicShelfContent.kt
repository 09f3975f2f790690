/*
 * Data holder for one continuation entry, serialized under the fixed serial name instead of its
 * own class name.
 */
package app.ui

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.metrolist.innertube.models.response.SearchResponse.ContinuationContents.MusicShelfContinuation.Content")
data class MusicShelfContent(
    val musicResponsiveListItemRenderer: MusicResponsiveListItemRenderer?
)
