/*
 * Static getters for the filled Material Group and AdminPanelSettings icons, so Java callers need
 * no Icons receiver.
 */
package app.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AdminPanelSettings
import androidx.compose.material.icons.filled.Group
import androidx.compose.ui.graphics.vector.ImageVector

object ExtraImageVectors {
    @JvmStatic fun group(): ImageVector = Icons.Filled.Group

    @JvmStatic fun admin(): ImageVector = Icons.Filled.AdminPanelSettings
}
