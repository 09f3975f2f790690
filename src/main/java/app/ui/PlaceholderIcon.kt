/*
 * Supplies Material's filled Person icon through a static getter.
 */
package app.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Person
import androidx.compose.ui.graphics.vector.ImageVector

object PlaceholderIcon {
    @JvmStatic fun get(): ImageVector = Icons.Filled.Person
}
