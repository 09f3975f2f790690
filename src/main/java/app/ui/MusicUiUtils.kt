package app.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.Send
import androidx.compose.ui.graphics.vector.ImageVector

object MusicUiUtils {
    @JvmStatic fun getSendIcon(): ImageVector = Icons.AutoMirrored.Filled.Send
}
