package app.ui

import kotlinx.serialization.Serializable

/**
 * The endpoint may be null; callers must handle a button with nothing to play.
 */
@Serializable
data class MusicPlayButtonRenderer(
    val playNavigationEndpoint: NavigationEndpoint?,
)
