/*
 * A no-argument click callback: invoking it passes the blocked user's id and room id to the chat
 * view model's unblock call.
 */
package app.ui

import com.solrabex.data.BlockedUser
import com.solrabex.viewmodel.ChatViewModel

// "Unblock" in the blocked-users list (kind 2).
class ViewModelUserAction(val kind: Int, val viewModel: ChatViewModel, val user: BlockedUser) : () -> Unit {
    override fun invoke() {
        viewModel.unblockUserById(user.userId, user.roomId)
    }
}
