/*
 * Starts pointer input for one chat message. It wraps the callback, message and state in a
 * ChatMessageCallback and a ProxyFunction, then hands both, with 5, to
 * FlowCollectHelper.collectWith on the given scope.
 */
package app.ui

import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputScope
import com.solrabex.data.ChatMessage

class ChatMessageHandler(
    val enabled: Boolean,
    val callback: (Any?) -> Any?,
    val message: ChatMessage,
    val state: MutableState<Any?>?,
) {
    suspend fun run(scope: PointerInputScope) {
        val messageCallback = ChatMessageCallback(enabled, callback, message, state)
        val proxyFunction = ProxyFunction(0, state, enabled)
        FlowCollectHelper.collectWith(scope, messageCallback, proxyFunction, 5)
    }
}
