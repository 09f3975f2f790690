/*
 * Exposes a card call under the name LazyColumn, with an explicit composer and the changed and
 * default bit sets.
 */
package app.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.material3.CardColors
import androidx.compose.material3.CardElevation
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape

/** material3 Card, whatever this name says. */
object LazyLists {
    /**
     * Every argument except changed goes straight on to ComposableCalls.card, together with the
     * default bits.
     */
    @JvmStatic fun LazyColumn(
        modifier: Modifier?, shape: Shape?, colors: CardColors?, elevation: CardElevation?, border: BorderStroke?,
        content: Any, composer: Composer, changed: Int, default: Int,
    ) = ComposableCalls.card(modifier, shape, colors, elevation, border, content, composer, default)
}
