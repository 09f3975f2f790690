package app.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.FlashOn
import androidx.compose.ui.graphics.vector.ImageVector


// Text sizes in sp, packed as TextUnit Longs.
object FontSizes {
    @JvmStatic fun sp(value: Int): Long = ComposeRuntimeAccess.sp(value.toDouble())

    // The boost icon, as BoostTierItem draws boosts.
    @JvmStatic fun boostIcon(): ImageVector = Icons.Filled.FlashOn
}
