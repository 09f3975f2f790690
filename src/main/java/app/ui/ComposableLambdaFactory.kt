package app.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material.icons.filled.Star
import androidx.compose.ui.graphics.vector.ImageVector

object ComposableLambdaFactory {
    @JvmStatic fun plainIcon(): ImageVector = Icons.Filled.MoreVert

    @JvmStatic fun smallIcon(): ImageVector = Icons.Filled.Star
}
