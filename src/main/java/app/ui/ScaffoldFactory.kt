@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package app.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.material3.CardColors
import androidx.compose.material3.CardElevation
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.requestFocus
import androidx.compose.ui.graphics.Shape

/** material3 Card, and a focus request. */
object ScaffoldFactory {
    fun card(
        modifier: Modifier?, shape: Shape?, colors: CardColors?, elevation: CardElevation?, border: BorderStroke?,
        content: Any, composer: Composer, changed: Int, default: Int,
    ) = ComposableCalls.card(modifier, shape, colors, elevation, border, content, composer, default)

    /** Asks for focus for the focus target [node]; whether it took it. */
    fun of(node: androidx.compose.ui.focus.FocusTargetNode): Boolean = node.requestFocus()
}
