package app.ui

import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.MeasurePolicy

/** Box's measure policy, the inline part of Box {}. */
object BoxMeasure {
    @JvmStatic
    fun rememberBoxMeasurePolicy(alignment: Alignment, propagateMinConstraints: Boolean, composer: Composer): MeasurePolicy =
        ComposeRuntimeAccess.boxMeasurePolicy(alignment, propagateMinConstraints, composer, 0)
}
