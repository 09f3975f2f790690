package app.ui

import androidx.compose.animation.core.AnimationScope
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.TwoWayConverter

/** Each animation frame: hands the value and its velocity to [onFrame] (kind 6). */
class FrameBlock(
    val kind: Int,
    val onFrame: (Float, Float) -> Unit,
    val converter: TwoWayConverter<Float, AnimationVector1D>,
) : (AnimationScope<Float, AnimationVector1D>) -> Unit {
    override fun invoke(scope: AnimationScope<Float, AnimationVector1D>) {
        onFrame(scope.value, converter.convertFromVector(scope.velocityVector))
    }
}
