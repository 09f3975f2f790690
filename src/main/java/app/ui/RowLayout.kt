/*
 * Two static entry points for a Row's measure policy. Both forward the same arguments, plus a
 * trailing 0, to ComposeRuntimeAccess.rowMeasurePolicy.
 */
package app.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.MeasurePolicy

/** Row's measure policy, the inline part of Row {}. */
object RowLayout {
    @JvmStatic
    fun measurePolicy(arrangement: Arrangement.Horizontal, alignment: Alignment.Vertical, composer: Composer): MeasurePolicy =
        ComposeRuntimeAccess.rowMeasurePolicy(arrangement, alignment, composer, 0)

    /**
     * Does the same forwarding as measurePolicy, so the two are interchangeable.
     */
    @JvmStatic
    fun rowPolicy(arrangement: Arrangement.Horizontal, alignment: Alignment.Vertical, composer: Composer): MeasurePolicy =
        ComposeRuntimeAccess.rowMeasurePolicy(arrangement, alignment, composer, 0)
}
