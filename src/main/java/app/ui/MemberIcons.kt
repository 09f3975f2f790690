/*
 * Returns Material's filled PersonAdd vector on each call, for callers needing that icon.
 */
package app.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.PersonAdd
import androidx.compose.ui.graphics.vector.ImageVector

object MemberIcons {
    @JvmStatic fun addMember(): ImageVector = Icons.Filled.PersonAdd
}
