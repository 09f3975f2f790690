@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui

import androidx.compose.material3.tokens.ShapeKeyTokens
import androidx.compose.material3.value
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Shape

/** material3's shape of a shape token, read from the theme's shapes. */
object ShapeTokens {
    fun toShape(token: Any, composer: Composer): Shape = ComposableCalls.call(composer) { (token as ShapeKeyTokens).value }
}
