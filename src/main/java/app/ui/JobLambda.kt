package app.ui

import androidx.compose.animation.core.animate
import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.Velocity
import kotlinx.coroutines.CoroutineScope

/** After a vertical drag: [state]'s offset springs back to 0, starting at the drag's [velocity]. */
class JobLambda(val state: MutableState<Any?>, val velocity: Velocity) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        animate((state.value as Number).toFloat(), 0f, velocity.y) { value, _ -> state.value = value }
    }
}
