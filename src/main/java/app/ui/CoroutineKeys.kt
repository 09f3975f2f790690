package app.ui

import androidx.compose.runtime.MonotonicFrameClock
import kotlin.coroutines.CoroutineContext

/** Coroutine-context keys. */
object CoroutineKeys {
    /** The key that every [ContextElement] (a frame clock) is stored under: the runtime's frame-clock key. */
    @JvmField val elementKey: CoroutineContext.Key<*> = MonotonicFrameClock.Key
}
