package app.ui

import com.solrabex.data.ChatRequest
import com.solrabex.viewmodel.ChatViewModel

// Accept (0) or reject (1) an incoming chat request from the list.
class ChatRequestAction(val viewModel: ChatViewModel, val request: ChatRequest, val kind: Int) : () -> Unit {
    override fun invoke() {
        viewModel.respondChatRequest(request._id, kind == 0)
    }
}
