/*
 * Forwards to ComposeRuntimeAccess.columnMeasurePolicy with changed flags 0, the same call that
 * ColumnLayout and ColumnMeasure make under other names.
 */
package app.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.MeasurePolicy

/** Column's measure policy, the inline part of Column {}. */
object ColumnPolicies {
    @JvmStatic
    fun measurePolicy(arrangement: Arrangement.Vertical, alignment: Alignment.Horizontal, composer: Composer): MeasurePolicy =
        ComposeRuntimeAccess.columnMeasurePolicy(arrangement, alignment, composer, 0)
}
