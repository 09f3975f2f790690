/*
 * Serializable wrapper around one chip renderer, with toString shortened to Chip(...).
 */
package app.ui

import kotlinx.serialization.Serializable

@Serializable
data class ChipCloudChip(val chipCloudChipRenderer: ChipCloudChipRenderer) {
    override fun toString(): String = "Chip(chipCloudChipRenderer=$chipCloudChipRenderer)"
}
