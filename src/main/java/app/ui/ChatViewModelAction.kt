package app.ui

import com.solrabex.viewmodel.ChatViewModel

// Close buttons of the chat panels: 5 the pinned message, 6 the starred list.
class ChatViewModelAction(val viewModel: ChatViewModel, val kind: Int) : () -> Unit {
    override fun invoke() {
        if (kind == 5) viewModel.hidePinnedPanel() else viewModel.hideStarredPanel()
    }
}
