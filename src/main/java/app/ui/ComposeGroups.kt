/*
 * Holds helpers for emitting a Row. One closes several composer groups through ComposerEndGroup,
 * and the other opens a replaceable group and builds a spaced row measure policy inside it.
 */
package app.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.unit.dp

object ComposeGroups {
    @JvmStatic
    fun endGroups(composer: Composer, first: Boolean, second: Boolean, third: Boolean, fourth: Boolean) =
        ComposerEndGroup.endGroups(composer, first, second, third, fourth)

    /** Opens a Row's group [key] and gives its measure policy with [spacing] dp between children. */
    @JvmStatic
    fun spacedRowPolicy(spacing: Int, composer: Composer, key: Int, alignment: Alignment.Vertical, policyComposer: Composer): MeasurePolicy {
        // A spacing of 8 becomes spacedBy(8.dp), which puts 8 dp between adjacent children and
        // none at the ends.
        val arrangement = Arrangement.spacedBy(spacing.dp)
        // The group stays open when this returns, so the caller must close it after the row's
        // content or the composer's groups go out of balance.
        composer.startReplaceableGroup(key)
        return ComposeRuntimeAccess.rowMeasurePolicy(arrangement, alignment, policyComposer, 0)
    }
}
