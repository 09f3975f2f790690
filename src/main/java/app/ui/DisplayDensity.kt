package app.ui

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.DpSize

/** The screen's density. */
typealias DisplayDensity = Density

/** [size] in Dp of this density. */
fun Density.toDpSize(size: Size): DpSize = size.toDpSize()
