@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnMeasurePolicy
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.unit.Dp

/** The measure policy of a column: the library's own, which reads the spacing from [arrangement]. */
fun rowColumnMeasurePolicy(
    orientation: LayoutOrientation,
    arrangement: Arrangement.Vertical,
    arrangementSpacing: Dp,
    crossAxisAlignment: CrossAxisAlignment,
): MeasurePolicy = ColumnMeasurePolicy(arrangement, crossAxisAlignment.horizontal)
