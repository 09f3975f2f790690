/*
 * Both methods return ComposeRuntimeAccess's materializer for a modifier; the two names are the
 * same call.
 */
package app.ui

import androidx.compose.ui.Modifier

object LayoutMaterializer {
    @JvmStatic
    fun materializerOf(modifier: Modifier): Function3<Any?, Composer, Int, Unit> = ComposeRuntimeAccess.materializerOf(modifier)

    @JvmStatic
    fun materialize(modifier: Modifier): Function3<Any?, Composer, Int, Unit> = ComposeRuntimeAccess.materializerOf(modifier)
}
