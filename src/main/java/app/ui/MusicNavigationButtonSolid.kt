/*
 * Serializable model holding one left stripe color as a Long, under a fixed serial name.
 */
package app.ui

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.metrolist.innertube.models.MusicNavigationButtonRenderer.Solid")
data class MusicNavigationButtonSolid(
    val leftStripeColor: Long,
)
