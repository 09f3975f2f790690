package app.ui

import androidx.compose.material3.SnackbarData
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarResult
import androidx.compose.material3.SnackbarVisuals
import androidx.compose.runtime.Composable
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

/** What a snackbar request shows. */
class MutexRequest(
    override val message: String,
    override val actionLabel: String?,
    override val withDismissAction: Boolean,
    override val duration: SnackbarDuration,
) : SnackbarVisuals

/** The request being shown: resumes its caller with the outcome when dismissed or acted on. */
class ActiveRequest(
    override val visuals: SnackbarVisuals,
    private val continuation: CancellableContinuation<SnackbarResult>,
) : SnackbarData {
    override fun performAction() {
        if (continuation.isActive) continuation.resume(SnackbarResult.ActionPerformed)
    }

    override fun dismiss() {
        if (continuation.isActive) continuation.resume(SnackbarResult.Dismissed)
    }
}

/** How a snackbar host shows a request coming or going: wraps its content. */
typealias AnimatedTransition = @Composable (content: @Composable () -> Unit) -> Unit

/** [RequestSerializer.runExclusive] called with an explicit continuation. */
fun RequestSerializer.runExclusive(request: MutexRequest?, continuation: Continuation<Any?>): Any? =
    callSuspending(continuation) { runExclusive(request!!) }
