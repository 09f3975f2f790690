/*
 * Collects a pair session's online and listening state into a listener at the same time, and
 * returns only after both collectors finish.
 */
package app.ui

import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

private suspend fun streamPairUpdates(
    session: PairSession,
    listener: PairListener
) {
    // coroutineScope waits for both child coroutines, and a failure in one cancels the other.
    coroutineScope {
        launch(start = CoroutineStart.UNDISPATCHED) {
            collectOnlineState(session, listener)
        }

        // Both collectors start right away, before this scope first suspends
        launch(start = CoroutineStart.UNDISPATCHED) {
            collectListeningState(session, listener)
        }
    }
}
