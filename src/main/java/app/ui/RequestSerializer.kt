package app.ui

import androidx.compose.material3.SnackbarDuration
import androidx.compose.runtime.mutableStateOf
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.sync.Mutex

/**
 * Lets one request run at a time and exposes the running one as state until it is resumed
 */
class RequestSerializer() {

    val mutex = Mutex()

    val activeRequest = mutableStateOf<ActiveRequest?>(null)

    /**
     * Run a short priority request for the given message
     */
    suspend fun runShortPriority(message: String) = runExclusive(MutexRequest(message, null, false, SnackbarDuration.Short))

    /**
     * The mutex stays held until the stored continuation is resumed or cancelled. activeRequest is
     * cleared before unlock, so the next caller never sees a stale request.
     */
    suspend fun runExclusive(request: MutexRequest): Any? {
        mutex.lock()
        try {
            try {
                return suspendCancellableCoroutine {
                    activeRequest.value = ActiveRequest(request, it)
                }
            } finally {
                activeRequest.value = null
            }
        } finally {
            mutex.unlock()
        }
    }
}
