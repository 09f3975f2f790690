package app.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.FlashOn
import androidx.compose.ui.graphics.vector.ImageVector


// Text sizes in sp, packed as TextUnit Longs.
object UiResources {
    @JvmStatic fun sp(value: Int): Long = ComposeRuntimeAccess.sp(value.toDouble())

    // The "Channel Boost" card.
    @JvmStatic fun cardIcon(): ImageVector = Icons.Filled.FlashOn
}
