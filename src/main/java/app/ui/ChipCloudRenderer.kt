package app.ui

import kotlinx.serialization.Serializable

/**
 * chips has no default, so input without a chips key fails to decode.
 */
@Serializable
data class ChipCloudRenderer(
    val chips: List<Chip>,
)
