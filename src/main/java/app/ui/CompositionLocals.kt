/*
 * Exposes the platform's density, layout-direction and view-configuration composition locals as
 * static fields on one object.
 */
package app.ui

import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.LocalViewConfiguration

object CompositionLocals {
    @JvmField val localDensity = LocalDensity
    @JvmField val localLayoutDirection = LocalLayoutDirection
    @JvmField val localViewConfiguration = LocalViewConfiguration
}
