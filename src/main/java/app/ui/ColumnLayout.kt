/*
 * Chooses the measure policy for a vertical column. The Top and Start pair reuses one shared
 * policy built at load time, and any other pair gets a policy of its own.
 */
package app.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.unit.dp

internal val DefaultColumnMeasurePolicy = rowColumnMeasurePolicy(
    LayoutOrientation.Vertical,
    DefaultArrangements.columnTop,
    0.dp,
    CrossAxisAlignment.horizontal(Alignment.Start),
)

@Composable
fun columnMeasurePolicy(
    verticalArrangement: Arrangement.Vertical,
    horizontalAlignment: Alignment.Horizontal
): MeasurePolicy = if (verticalArrangement == Arrangement.Top &&
    horizontalAlignment == Alignment.Start
) {
    DefaultColumnMeasurePolicy
} else {
    // Keyed on both arguments, so the policy is rebuilt only when either one changes; the
    // arrangement's spacing becomes the gap between children.
    remember(verticalArrangement, horizontalAlignment) {
        rowColumnMeasurePolicy(
            LayoutOrientation.Vertical,
            ArrangementAdapter(0, verticalArrangement),
            verticalArrangement.spacing,
            CrossAxisAlignment.horizontal(horizontalAlignment),
        )
    }
}
