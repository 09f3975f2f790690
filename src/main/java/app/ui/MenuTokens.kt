@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui

import androidx.compose.material3.Typography
import androidx.compose.material3.tokens.ListTokens
import androidx.compose.ui.text.TextStyle

/** material3's menu tokens, dp given as a number; the label font picks its style from the typography. */
object MenuTokens {
    @JvmField val containerShape: Any = androidx.compose.material3.tokens.MenuTokens.ContainerShape
    @JvmField val containerElevation: Float = androidx.compose.material3.tokens.MenuTokens.ContainerElevation.value
    @JvmField val listItemHeight: Float = ListTokens.ListItemOneLineContainerHeight.value
    @JvmField val labelTextFont: (Typography) -> TextStyle = { it.labelLarge }
}
