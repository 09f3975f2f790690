/*
 * Builds the measure policy that stacks children inside a box.
 */
package app.ui

import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.MeasurePolicy

/** foundation-layout rememberBoxMeasurePolicy. */
object yk {
    /**
     * alignment places each child in the box; with propagateMinConstraints true, the box's minimum
     * size passes on to the children.
     */
    @JvmStatic
    fun c(alignment: Alignment, propagateMinConstraints: Boolean, composer: Composer): MeasurePolicy =
        ComposeRuntimeAccess.boxMeasurePolicy(alignment, propagateMinConstraints, composer, 0)
}
