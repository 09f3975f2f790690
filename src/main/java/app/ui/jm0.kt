/*
 * Builds a vertical slide-in from an untyped offset function.
 */
package app.ui

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.slideInVertically

/** animation slideInVertically(initialOffsetY) with the default spring. */
object jm0 {
    /**
     * The cast assumes a function from full height in pixels to start offset; for example { -it }
     * starts the content just above.
     */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun a(initialOffsetY: Function1<*, *>): EnterTransition = slideInVertically(initialOffsetY = initialOffsetY as (Int) -> Int)
}
