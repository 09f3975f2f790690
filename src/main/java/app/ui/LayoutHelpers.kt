package app.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Link
import androidx.compose.ui.graphics.vector.ImageVector

object LayoutHelpers {
    @JvmStatic fun linkIcon(): ImageVector = Icons.Filled.Link
}
