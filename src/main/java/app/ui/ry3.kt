/*
 * Hands a back handler and a card to ComposableCalls with their full parameter lists.
 */
package app.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.material3.CardColors
import androidx.compose.material3.CardElevation
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape

/** activity-compose BackHandler (E) and material3 Card (F). */
object ry3 {
    /**
     * onBack is loosely typed as Function0; changed is dropped and default is passed on.
     */
    fun E(enabled: Boolean, onBack: Function0<*>, composer: Composer, changed: Int, default: Int) =
        ComposableCalls.backHandler(enabled, onBack, composer, default)

    /**
     * The nullable modifier, shape, colours, elevation and border are passed on unchanged,
     * together with default.
     */
    @JvmStatic fun F(
        modifier: Modifier?, shape: Shape?, colors: CardColors?, elevation: CardElevation?, border: BorderStroke?,
        content: Any, composer: Composer, changed: Int, default: Int,
    ) = ComposableCalls.card(modifier, shape, colors, elevation, border, content, composer, default)
}
