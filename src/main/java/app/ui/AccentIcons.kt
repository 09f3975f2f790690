/*
 * Supplies the filled star from the Material icon set as the accent icon.
 */
package app.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Star
import androidx.compose.ui.graphics.vector.ImageVector

object AccentIcons {
    @JvmStatic fun accentIcon(): ImageVector = Icons.Filled.Star
}
