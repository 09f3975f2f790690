/*
 * Forwards the arrangement, vertical alignment and composer, plus a trailing 0, to
 * ComposeRuntimeAccess.rowMeasurePolicy, so callers need a composer in hand.
 */
package app.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.MeasurePolicy

/** foundation's Row measure policy. */
object RowLayouts {
    fun rowMeasurePolicy(arrangement: Arrangement.Horizontal, alignment: Alignment.Vertical, composer: Composer): MeasurePolicy =
        ComposeRuntimeAccess.rowMeasurePolicy(arrangement, alignment, composer, 0)
}
