/*
 * Holds three nullable renderer fields, encoded and decoded through kotlinx serialization.
 */
package app.ui

import kotlinx.serialization.Serializable

@Serializable
data class HeaderButton(
    val musicPlayButtonRenderer: MusicPlayButtonRenderer?,
    val menuRenderer: MenuRenderer?,
    val toggleButtonRenderer: ToggleButtonRenderer?
)
