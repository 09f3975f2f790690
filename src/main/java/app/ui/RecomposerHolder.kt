package app.ui

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.ui.MotionDurationScale
import kotlinx.coroutines.flow.FlowCollector

/** The recomposer's animation duration scale: [scaleState] holds the factor, and each collected value replaces it. */
class RecomposerHolder : MotionDurationScale, FlowCollector<Any?> {
    @JvmField val scaleState = mutableFloatStateOf(1f)

    override val scaleFactor: Float get() = scaleState.floatValue

    override suspend fun emit(value: Any?) = scaleState.update((value as Number).toFloat())
}

/** Sets this state's value to [value]. */
fun MutableFloatState.update(value: Float) {
    floatValue = value
}
