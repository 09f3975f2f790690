package app.ui

import androidx.compose.runtime.MonotonicFrameClock
import kotlin.coroutines.CoroutineContext

object AndroidUiDispatcherFactory {
    /** The frame clock of [context], which the recomposer's frames follow. */
    @JvmStatic fun create(context: CoroutineContext): CoroutineContext =
        context[MonotonicFrameClock] ?: error("A MonotonicFrameClock is not available in this CoroutineContext.")
}
