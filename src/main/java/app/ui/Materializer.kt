/*
 * Returns a modifier's materializer as a three-argument function, through ComposeRuntimeAccess.
 */
package app.ui

import androidx.compose.ui.Modifier

object Materializer {
    @JvmStatic
    fun of(modifier: Modifier): Function3<Any?, Composer, Int, Unit> = ComposeRuntimeAccess.materializerOf(modifier)
}
