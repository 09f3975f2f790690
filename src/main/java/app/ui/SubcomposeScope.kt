package app.ui

import androidx.compose.ui.layout.SubcomposeMeasureScope
import androidx.compose.ui.unit.Constraints

/** The measure scope of a subcomposed layout; [lookaheadMeasurePolicy] measures it as the lookahead pass did. */
interface SubcomposeScope : SubcomposeMeasureScope {
    val lookaheadMeasurePolicy: Function2<SubcomposeScope, Constraints, Any?>
}
