/*
 * Exposes two Arrangement values for static callers.
 */
package app.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.unit.dp

// Arrangement under its shrunk name.
object je {
    /**
     * Packs children at the top of a column.
     */
    @JvmField val c: Arrangement.Vertical = Arrangement.Top

    /**
     * Converts the raw float to Dp, so 8f yields spacedBy(8.dp).
     */
    @JvmStatic fun i(space: Float): Arrangement.HorizontalOrVertical = Arrangement.spacedBy(space.dp)
}
