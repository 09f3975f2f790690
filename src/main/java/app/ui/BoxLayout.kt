/*
 * Forwards Box calls to ComposableCalls and ComposeRuntimeAccess; the changed flags are dropped,
 * and the measure-policy calls always pass 0 as the last argument.
 */
package app.ui

import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasurePolicy

/** foundation-layout Box without content, and Box's measure policy (the inline part of Box {}). */
object BoxLayout {
    /**
     * Only the modifier and composer reach ComposableCalls.box; changed is ignored.
     */
    fun box(modifier: Modifier, composer: Composer, changed: Int) = ComposableCalls.box(modifier, composer)

    /**
     * measurePolicy and boxPolicy make the same call, so either name gives the same policy.
     */
    @JvmStatic
    fun measurePolicy(alignment: Alignment, propagateMinConstraints: Boolean, composer: Composer): MeasurePolicy =
        ComposeRuntimeAccess.boxMeasurePolicy(alignment, propagateMinConstraints, composer, 0)

    @JvmStatic
    fun boxPolicy(alignment: Alignment, propagateMinConstraints: Boolean, composer: Composer): MeasurePolicy =
        ComposeRuntimeAccess.boxMeasurePolicy(alignment, propagateMinConstraints, composer, 0)
}
