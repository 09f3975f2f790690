package app.ui

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp

/** A child of a layout, measured once per pass. */
typealias Measurable = androidx.compose.ui.layout.Measurable

/** Measures with the packed [constraints]. */
fun Measurable.measure(constraints: Long): Placeable = measure(Constraints(constraints))

/** [value] in whole pixels of this density. */
fun Density.roundToPx(value: Dp): Int = value.roundToPx()

/** [value] Dp in whole pixels of this density. */
fun Density.roundToPx(value: Float): Int = Dp(value).roundToPx()
