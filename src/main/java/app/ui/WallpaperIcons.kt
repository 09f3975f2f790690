/*
 * Exposes the Material filled Wallpaper icon as an ImageVector for static callers.
 */
package app.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Wallpaper
import androidx.compose.ui.graphics.vector.ImageVector

object WallpaperIcons {
    @JvmStatic fun wallpaper(): ImageVector = Icons.Filled.Wallpaper
}
