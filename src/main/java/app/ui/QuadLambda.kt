package app.ui

import androidx.compose.runtime.MutableState
import com.solrabex.MainActivity
import com.solrabex.data.ChatRequest

/** Kind 12: the request dialog's accept; the request's chat opens on the chat tab. */
class QuadLambda(
    private val kind: Int, private val activity: MainActivity, private val request: ChatRequest,
    private val requestKey: MutableState<Any?>, private val screenState: MutableState<Any?>
) : () -> Unit {
    override fun invoke() {
        activity.chatViewModel.respondChatRequest(request.requestId, true)
        requestKey.value = null
        screenState.value = EmptyHolder.INSTANCE
    }
}
