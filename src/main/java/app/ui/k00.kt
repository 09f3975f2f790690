/*
 * Fetches Column's measure policy for a given arrangement and alignment through the runtime
 * bridge.
 */
package app.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.MeasurePolicy

/** foundation-layout columnMeasurePolicy (the inline part of Column). */
object k00 {
    /**
     * Always passes zero change flags, whatever the caller's flags are.
     */
    @JvmStatic
    fun a(verticalArrangement: Arrangement.Vertical, horizontalAlignment: Alignment.Horizontal, composer: Composer): MeasurePolicy =
        ComposeRuntimeAccess.columnMeasurePolicy(verticalArrangement, horizontalAlignment, composer, 0)
}
