package app.ui

import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.IntSize

/** An enter/exit fade: the alpha it starts or ends at, and how it animates. */
class FadeSpec(val alpha: Float, val animationSpec: FiniteAnimationSpec<Float>)

/** An enter/exit size change: where the content aligns, the size it starts or ends at, and how it animates. */
class SizeChange(
    val alignment: Alignment,
    val size: (IntSize) -> IntSize,
    val animationSpec: FiniteAnimationSpec<IntSize>,
    val clip: Boolean = true,
)
