/*
 * Returns Material's filled right-pointing keyboard arrow icon as a Java static.
 */
package app.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowRight
import androidx.compose.ui.graphics.vector.ImageVector

object RowIcons {
    @JvmStatic fun rowIcon(): ImageVector = Icons.Filled.KeyboardArrowRight
}
