/*
 * Pairs a slide offset function with its finite IntOffset animation spec.
 */
package app.ui

import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.ui.unit.IntOffset

data class Slide(
    val slideOffset: Function1<*, *>,
    val animationSpec: FiniteAnimationSpec<IntOffset>,
)
