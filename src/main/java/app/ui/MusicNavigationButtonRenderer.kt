/*
 * Serializable navigation button: text, optional solid and iconStyle, and required clickCommand.
 */
package app.ui

import kotlinx.serialization.Serializable

@Serializable
data class MusicNavigationButtonRenderer(
    val buttonText: TitleText,
    val solid: MusicNavigationButtonSolid?,
    val iconStyle: IconStyle?,
    val clickCommand: ClickCommand
)
