package app.ui

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only description is non-nullable; header, subheader and footer may be null.
 * The serial name is fixed, so renaming the Kotlin class leaves the serialized form unchanged.
 */
@Serializable
@SerialName("com.metrolist.innertube.models.MusicDescriptionShelfRenderer")
data class MusicDescriptionShelfRenderer(
    val header: FormattedText?,
    val subheader: FormattedText?,
    val description: FormattedText,
    val footer: FormattedText?,
)
