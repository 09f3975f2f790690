/*
 * Suspend handler that ignores its own scope and launches JobLambda, with jobState and the given
 * Velocity, in the scope of the SessionHolder that sessionState must hold; any other value makes
 * the cast throw.
 */
package app.ui

import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.Velocity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ScopeLaunchLambda(
    val sessionState: MutableState<*>,
    val jobState: MutableState<Any?>,
) : suspend (CoroutineScope, Velocity) -> Unit {
    override suspend fun invoke(p1: CoroutineScope, p2: Velocity) {
        val holder = sessionState.value as SessionHolder
        holder.scope().launch(block = JobLambda(jobState, p2))
    }
}
