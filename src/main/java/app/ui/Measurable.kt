package app.ui

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp

/** Measures with the packed [constraints]. */
fun Measurable.measure(constraints: Long): Placeable = measure(Constraints(constraints))

/** [value] in whole pixels of this density. */
fun Density.roundToPx(value: Dp): Int = value.roundToPx()
