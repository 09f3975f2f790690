package app.ui

import androidx.compose.runtime.Recomposer
import kotlinx.coroutines.flow.MutableStateFlow

/** A runner's state under [lock]: the exception it ended with and its state flow. */
class WorkerManager {
    @JvmField val lock = Any()
    @JvmField var pendingException: Throwable? = null
    @JvmField val stateFlow = MutableStateFlow(Recomposer.State.Inactive)
}
