/*
 * Copies a request's ID into the state only when it differs; a null request leaves the state
 * untouched.
 */
package app.ui

import androidx.compose.runtime.MutableState
import com.solrabex.data.ChatRequest

suspend fun SyncRequestIdCoroutine(request: ChatRequest?, requestIdState: MutableState<String?>) {
    request?.let {
        val reqId = it.requestId
        if (reqId != requestIdState.value) {
            requestIdState.value = it.requestId
        }
    }
}
