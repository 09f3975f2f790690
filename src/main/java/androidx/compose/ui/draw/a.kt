/*
 * Turns an untyped function into a drawBehind modifier that calls it with the DrawScope.
 */
package androidx.compose.ui.draw

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.drawscope.DrawScope

// DrawModifierKt under its shrunk name.
object a {
    @JvmStatic fun b(onDraw: Function1<*, *>): Modifier = Modifier.drawBehind { (onDraw as (DrawScope) -> Unit)(this) }
}
