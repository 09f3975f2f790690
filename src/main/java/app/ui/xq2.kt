/*
 * Builds the measure policy that lays children out side by side in a row.
 */
package app.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.MeasurePolicy

/** foundation-layout rowMeasurePolicy (the inline part of Row). */
object xq2 {
    /**
     * horizontalArrangement spaces children along the row, and verticalAlignment places each child
     * across the row's height.
     */
    @JvmStatic
    fun a(horizontalArrangement: Arrangement.Horizontal, verticalAlignment: Alignment.Vertical, composer: Composer): MeasurePolicy =
        ComposeRuntimeAccess.rowMeasurePolicy(horizontalArrangement, verticalAlignment, composer, 0)
}
