/*
 * Serializable wrapper for one shelf entry whose item renderer may be null.
 */
package app.ui

import kotlinx.serialization.Serializable

@Serializable
data class MusicShelfRendererContent(
    val musicResponsiveListItemRenderer: MusicResponsiveListItemRenderer?
)
