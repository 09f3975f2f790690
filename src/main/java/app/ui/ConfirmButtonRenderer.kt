package app.ui

import kotlinx.serialization.Serializable

/**
 * The command field defaults to null, so JSON that leaves it out still decodes.
 */
@Serializable
data class ConfirmButtonRenderer(
        val command: ButtonCommand? = null
)
