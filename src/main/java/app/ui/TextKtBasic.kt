/*
 * Draws a circular progress indicator by passing modifier, packed colours, stroke width, stroke
 * cap, composer and default mask to ComposableCalls.circularProgressIndicator.
 */
package app.ui

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/** material3 CircularProgressIndicator, whatever this name says. */
object TextKtBasic {
    /**
     * The colour and track colour are packed Longs, passed through unconverted.
     */
    fun indicator(
        modifier: Modifier?, color: Long, strokeWidth: Float, trackColor: Long, strokeCap: Int, composer: Composer,
        changed: Int, default: Int,
    ) = ComposableCalls.circularProgressIndicator(modifier, color, strokeWidth, trackColor, strokeCap, composer, default)
}
