package app.ui

import androidx.compose.runtime.MutableState
import com.solrabex.data.ChatMessage

/**
 * The end of a message row's sideways drag (ChatMessageHandler): a drag that reached the 80 px limit
 * (to the left when [enabled], else to the right) hands the message to [callback]; the row springs back.
 */
class ChatMessageCallback(
    val enabled: Boolean,
    val callback: (Any?) -> Any?,
    val message: ChatMessage,
    val state: MutableState<Any?>?,
) : () -> Unit {
    override fun invoke() {
        val offset = state ?: return
        val dragged = offset.value as Float
        if (if (enabled) dragged <= -80f else dragged >= 80f) callback(message)
        offset.value = 0f
    }
}
