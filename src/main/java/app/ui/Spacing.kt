/*
 * Turns a whole dp count into an arrangement leaving that gap between children.
 */
package app.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.unit.dp

object Spacing {
    @JvmStatic fun spacedBy(space: Int): Arrangement.HorizontalOrVertical = Arrangement.spacedBy(space.dp)
}
