/*
 * Returns a suspend block that asks the server to remove friend from chatId, then writes a status
 * line and reloads the friends lists into the given state holders. The reload runs only after
 * removeFriend returns without throwing.
 */
package app.ui

import androidx.compose.runtime.MutableState
import com.solrabex.data.FriendUser
import com.solrabex.network.RetrofitClient
import kotlinx.coroutines.CoroutineScope

internal fun removeFriendAction(chatId: String, friend: FriendUser, statusState: MutableState<String>, scope: CoroutineScope, friendsState: MutableState<Any?>, friendRequestsState: MutableState<Any?>, loadingState: MutableState<Any?>): suspend CoroutineScope.() -> Unit = {
        try {
            RetrofitClient.api.removeFriend(chatId, friend._id)
            statusState.value = "Removed ${friend.channelName}"
            loadFriends(scope, chatId, friendsState, friendRequestsState, loadingState)
        } catch (e: Exception) {
            // On any Exception the status shows ❌ followed by at most 40 characters of the
            // message, and a null message prints as the text null.
            statusState.value = "❌ ${e.message?.take(40)}"
        }
}
