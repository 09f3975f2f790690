package app.ui

import com.solrabex.data.ChatMessage
import com.solrabex.viewmodel.ChatViewModel

// The ⭐ button of a starred-list row (kind 1): toggles the star of that message.
class MessageAction(val viewModel: ChatViewModel, val message: ChatMessage, val kind: Int) : () -> Unit {
    override fun invoke() {
        viewModel.showContextMenu(message)
        viewModel.starMessage()
    }
}
