/*
 * Supplies the Material filled vertical three-dot icon, MoreVert, through a static getter.
 */
package app.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.ui.graphics.vector.ImageVector

object OptionIcons {
    @JvmStatic fun optionIcon(): ImageVector = Icons.Filled.MoreVert
}
