/*
 * Aliases Compose's Arrangement and adds a spacedBy that takes a raw float, read as dp.
 */
package app.ui

typealias Arrangement = androidx.compose.foundation.layout.Arrangement

fun Arrangement.spacedBy(space: Float): androidx.compose.foundation.layout.Arrangement.HorizontalOrVertical = Arrangement.spacedBy(androidx.compose.ui.unit.Dp(space))
