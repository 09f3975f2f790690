package app.ui

import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.isActive
import kotlin.coroutines.CoroutineContext

/**
 * Runs [process] repeatedly while [context] is active, waiting on the scope after each pass.
 *
 * A [CancellationException] is rethrown only once [context] is no longer active.
 *
 * @param context The coroutine context to check for cancellation.
 * @param process The suspending block to execute on each iteration.
 */
class RetryCoroutine(
    private val context: CoroutineContext,
    private val process: suspend (AwaitPointerEventScope) -> Unit
) {
    suspend fun run(scope: AwaitPointerEventScope) {
        while (context.isActive) {
            try {
                process(scope)
            } catch (e: CancellationException) {
                // Cancellation while the context is still active only ends this pass. The loop
                // waits for all pointers to lift and then starts over.
                if (!context.isActive) throw e
                PaddingFactory.awaitAllPointersUp(scope)
                continue
            }
            try {
                // After a normal pass, the loop waits for all pointers to lift before running
                // process again.
                PaddingFactory.awaitAllPointersUp(scope)
            } catch (e: CancellationException) {
                if (!context.isActive) throw e
                PaddingFactory.awaitAllPointersUp(scope)
                continue
            }
        }
    }
}
