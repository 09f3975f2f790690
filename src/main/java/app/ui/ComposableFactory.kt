/*
 * Hands callers the modifier materializer from Compose's internal layout code.
 */
package app.ui

import androidx.compose.ui.Modifier

object ComposableFactory {
    @JvmStatic
    fun modifierMaterializerOf(modifier: Modifier): Function3<Any?, Composer, Int, Unit> = ComposeRuntimeAccess.materializerOf(modifier)
}
