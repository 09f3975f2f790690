/*
 * Hands a text button, card colours and the composer's compound key hash to ComposableCalls,
 * keeping the full composable parameter lists for callers.
 */
package app.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonElevation
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape

/** material3 TextButton (i), CardDefaults.cardColors (p), and the composite key hash (E). */
object qy3 {
    /**
     * changed is accepted but not passed on, while default is; the TEXT constant selects which
     * button variant ComposableCalls.button draws.
     */
    fun i(
        onClick: () -> Unit, modifier: Modifier?, enabled: Boolean, shape: Shape?, colors: ButtonColors?,
        elevation: ButtonElevation?, border: BorderStroke?, contentPadding: PaddingValues?,
        interactionSource: MutableInteractionSource?, content: Any, composer: Composer, changed: Int, default: Int,
    ) = ComposableCalls.button(
        ComposableCalls.TEXT, onClick, modifier, enabled, shape, colors, elevation, border, contentPadding,
        interactionSource, content, composer, default,
    )

    /**
     * containerColor arrives as a packed colour Long, and changed is dropped.
     */
    @JvmStatic fun p(containerColor: Long, composer: Composer, changed: Int, default: Int) =
        ComposableCalls.cardColors(containerColor, composer, default)

    /**
     * This is the hash of the current group path, which stays the same at this position across
     * recompositions.
     */
    @JvmStatic
    fun E(composer: Composer): Int = composer.compoundKeyHash
}
