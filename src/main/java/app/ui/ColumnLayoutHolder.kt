/*
 * Three aliases that each ask ComposeRuntimeAccess for a Column measure policy with changed flags
 * 0, so callers that use different names reach one implementation.
 */
package app.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.MeasurePolicy

/**
 * Column's measure policy, the inline part of Column {}. Its own file, since ColumnLayout.kt holds
 * the library's top-level columnMeasurePolicy.
 */
object ColumnLayout {
    /**
     * Passes 0 as the changed flags, whatever the caller's own flags were.
     */
    @JvmStatic
    fun columnMeasurePolicy(arrangement: Arrangement.Vertical, alignment: Alignment.Horizontal, composer: Composer): MeasurePolicy =
        ComposeRuntimeAccess.columnMeasurePolicy(arrangement, alignment, composer, 0)

    /**
     * Identical to columnMeasurePolicy.
     */
    @JvmStatic
    fun columnPolicy(arrangement: Arrangement.Vertical, alignment: Alignment.Horizontal, composer: Composer): MeasurePolicy =
        ComposeRuntimeAccess.columnMeasurePolicy(arrangement, alignment, composer, 0)

    /**
     * Identical to columnMeasurePolicy.
     */
    @JvmStatic
    fun measurePolicy(arrangement: Arrangement.Vertical, alignment: Alignment.Horizontal, composer: Composer): MeasurePolicy =
        ComposeRuntimeAccess.columnMeasurePolicy(arrangement, alignment, composer, 0)
}
