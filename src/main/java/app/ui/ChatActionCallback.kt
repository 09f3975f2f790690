package app.ui

import androidx.compose.runtime.MutableState
import com.solrabex.data.ChatMessage
import com.solrabex.data.ReplyRef
import com.solrabex.viewmodel.ChatViewModel

/**
 * Callback shared by three chat actions: [kind] selects which one runs and
 * [onLongReply] holds the object it acts on.
 */
class ChatActionCallback(
    val kind: Int,
    var onLongReply: Any?,
) : Function1<Any?, Unit> {
    /**
     * The no-argument form selects the flag action with no holder, so each call only checks that
     * its argument is a Boolean.
     */
    constructor() : this(2, null)

    override fun invoke(message: Any?) {
        when (kind) {
            0 -> (onLongReply as ChatViewModel).setReply(message as ChatMessage)
            // Only id, text and sender name are kept from the message.
            1 -> (onLongReply as MutableState<ReplyRef?>).value =
                ReplyRef(
                    (message as ChatMessage)._id,
                    message.text,
                    message.senderName,
                )
            else -> {
                val value = message as Boolean
                (onLongReply as FlagHolder?)?.flag = value
            }
        }
    }
}
