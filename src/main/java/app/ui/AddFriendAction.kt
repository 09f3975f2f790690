/*
 * Adds a friend through the remote API and reports the outcome in the shared status state. Only
 * after addFriend returns without throwing are the success text and the header refresh applied.
 */
package app.ui

import androidx.compose.runtime.MutableState
import com.solrabex.data.FriendUser
import com.solrabex.network.RetrofitClient
import kotlinx.coroutines.CoroutineScope

class AddFriendAction(
    val targetId: String,
    val user: FriendUser,
    val status: MutableState<String>,
    val scope: CoroutineScope,
    val titleState: MutableState<String>,
    val subtitleState: MutableState<String>,
    val errorState: MutableState<String>,
) {
    suspend fun run() {
        try {
            val api = RetrofitClient.api
            val friendId = user._id
            api.addFriend(targetId, friendId)
            status.value = "\u2705 " + user.channelName + " added!"
            FriendStateUpdater.refresh(scope, targetId, titleState, subtitleState, errorState)
        } catch (e: Exception) {
            // Any exception from the API call or the refresh ends up here. Only the first 40
            // characters of its message are kept, and a null message is shown as the text "null".
            status.value = "\u274c " + e.message?.take(40)
        }
    }
}
