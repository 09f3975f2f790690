package app.ui

import androidx.compose.ui.Alignment

/** How a row or column places its children across the main axis. */
class CrossAxisAlignment private constructor(val horizontal: Alignment.Horizontal) {
    companion object {
        fun horizontal(horizontal: Alignment.Horizontal) = CrossAxisAlignment(horizontal)
    }
}
