package app.ui

import android.view.View
import androidx.compose.runtime.CompositionContext
import androidx.compose.runtime.Recomposer
import androidx.compose.ui.platform.compositionContext
import kotlinx.coroutines.flow.StateFlow

val Recomposer.state: StateFlow<Recomposer.State> get() = currentState

fun View.getCompositionContext(): CompositionContext? = compositionContext

fun View.setCompositionContext(context: CompositionContext?) {
    compositionContext = context
}

/** The recomposer-state tests of the window recomposer's lambdas; kind 2: the recomposer is shutting down or shut down. */
class RecomposerStatePredicate(val kind: Int, val captured: Any?) : suspend (Recomposer.State) -> Boolean {
    override suspend fun invoke(state: Recomposer.State): Boolean = state <= Recomposer.State.ShuttingDown
}
