/*
 * Serializable wrapper holding one flex column renderer under its property-name key.
 */
package app.ui

import kotlinx.serialization.Serializable

@Serializable
data class FlexColumn(
    val musicResponsiveListItemFlexColumnRenderer: FlexColumnRenderer,
)
