package app.ui

import androidx.compose.ui.semantics.ScrollAxisRange
import androidx.compose.ui.semantics.SemanticsPropertyKey
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.horizontalScrollAxisRange
import androidx.compose.ui.semantics.isTraversalGroup
import androidx.compose.ui.semantics.verticalScrollAxisRange

fun <T> SemanticsPropertyReceiver.add(key: SemanticsPropertyKey<T>, value: T) = set(key, value)

/** A scrolling container marks itself as a traversal group. */
var SemanticsPropertyReceiver.enabledProperty: Boolean
    get() = isTraversalGroup
    set(value) { isTraversalGroup = value }

/** The scroll range of a vertical scroller. */
var SemanticsPropertyReceiver.editingRangeProperty: ScrollAxisRange
    get() = verticalScrollAxisRange
    set(value) { verticalScrollAxisRange = value }

/** The scroll range of a horizontal scroller. */
var SemanticsPropertyReceiver.idleRangeProperty: ScrollAxisRange
    get() = horizontalScrollAxisRange
    set(value) { horizontalScrollAxisRange = value }

/** A scroll range read from [rangeValue] (the position) and [value] (its maximum), reversed when [isNonLinear]. */
fun RangeSemantics(rangeValue: () -> Any, value: () -> Any, isNonLinear: Boolean): ScrollAxisRange =
    ScrollAxisRange({ (rangeValue() as Number).toFloat() }, { (value() as Number).toFloat() }, isNonLinear)
