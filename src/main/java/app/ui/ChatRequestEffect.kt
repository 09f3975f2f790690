package app.ui

import androidx.compose.runtime.MutableState
import com.solrabex.data.ChatRequest
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Keyed on the first pending request: its id goes into the shown-request state (SyncRequestIdCoroutine). */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
fun ChatRequestEffect(request: ChatRequest?, requestKey: MutableState<Any?>, continuation: Continuation<*>?): suspend CoroutineScope.() -> Unit =
    { SyncRequestIdCoroutine(request, requestKey as MutableState<String?>) }
