package app.ui

import kotlinx.serialization.Serializable

/**
 * Neither field has a default, so both must be present when decoding.
 */
@Serializable
data class ButtonRenderer(
    val icon: Icon,
    val navigationEndpoint: NavigationEndpoint,
)
