/*
 * Appends a graphicsLayer modifier whose untyped block is cast to take the GraphicsLayerScope
 * receiver.
 */
package androidx.compose.ui.graphics

import androidx.compose.ui.Modifier

// GraphicsLayerModifierKt under its shrunk name.
object a {
    @JvmStatic fun a(m: Modifier, block: Function1<*, *>): Modifier =
        m.graphicsLayer { (block as (GraphicsLayerScope) -> Unit)(this) }
}
