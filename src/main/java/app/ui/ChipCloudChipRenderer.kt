/*
 * Serializable data for one chip; only the selection flag and both commands have defaults when
 * fields are missing.
 */
package app.ui

import kotlinx.serialization.Serializable

@Serializable
data class ChipCloudChipRenderer(
	val isSelected: Boolean = false,
	val navigationEndpoint: NavigationEndpoint? = null,
	val onDeselectedCommand: NavigationEndpoint? = null,
	val text: TextValue?,
	val uniqueId: String?
)
