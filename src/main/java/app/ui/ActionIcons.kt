/*
 * Supplies the filled vertical three-dot Material icon as the header icon.
 */
package app.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.ui.graphics.vector.ImageVector

object ActionIcons {
    @JvmStatic fun headerIcon(): ImageVector = Icons.Filled.MoreVert
}
