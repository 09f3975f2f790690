/*
 * Fills a semantics receiver when invoked as a function. It always marks the receiver enabled. It
 * builds a RangeSemantics whose two values are StateComparisonLambda reads of stateHolder at 0 and
 * 1, with the enabled flag passed as isNonLinear. That range goes into the editing or idle
 * property depending on isEditing. When hasAction is set, it also adds a ScrollBy action that
 * wraps ProcessAction.
 */
package app.ui

import androidx.compose.ui.semantics.SemanticsActions

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import kotlinx.coroutines.CoroutineScope

class SemanticsConfigurer(
    val enabled: Boolean,
    val isEditing: Boolean,
    val hasAction: Boolean,
    val stateHolder: FlingScrollState,
    val coroutineScope: CoroutineScope
) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(scope: SemanticsPropertyReceiver) {
        scope.enabledProperty = true

        val range = RangeSemantics(
            rangeValue = StateComparisonLambda(stateHolder, 0), value = StateComparisonLambda(stateHolder, 1),
            isNonLinear = enabled
        )

        // Exactly one of the two range properties is written on each call; the other is left as it
        // was.
        if (isEditing) {
            scope.editingRangeProperty = range
        } else {
            scope.idleRangeProperty = range
        }

        if (hasAction) {
            // Needs scope to be a SemanticsPropertyReceiver, or the cast throws. It is reached only
            // when hasAction is true.
            val action = ProcessAction(coroutineScope, isEditing, stateHolder)

            (scope as SemanticsPropertyReceiver).add(SemanticsActions.ScrollBy, LabeledAction(null, action))
        }
    }
}
