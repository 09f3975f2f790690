@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui

import androidx.compose.material3.Typography
import androidx.compose.ui.text.TextStyle

/** material3's menu tokens, dp given as a number; the label font picks its style from the typography. */
object MenuTokens {
    @JvmField val containerShape: Any = androidx.compose.material3.tokens.MenuTokens.ContainerShape
    @JvmField val containerElevation: Float = androidx.compose.material3.tokens.MenuTokens.ContainerElevation.value
    // A menu item's height; material3 keeps its own 48 dp private.
    @JvmField val listItemHeight: Float = 48f
    @JvmField val labelTextFont: (Typography) -> TextStyle = { it.labelLarge }
}
