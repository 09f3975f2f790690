/*
 * Serializable holder for one content item; all four renderer fields are nullable, so a decoded
 * item may carry any subset of them.
 */
package app.ui

import kotlinx.serialization.Serializable

@Serializable
data class Content(
    val musicTwoRowItemRenderer: MusicTwoRowItemRenderer?,
    val musicResponsiveListItemRenderer: MusicResponsiveListItemRenderer?,
    val musicMultiRowListItemRenderer: MusicMultiRowListItemRenderer?,
    val musicNavigationButtonRenderer: MusicNavigationButtonRenderer?
)
