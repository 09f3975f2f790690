/*
 * Builds a suspend block that asks the server to remove a friend from the room and reports the
 * result in status; only on success does it pass the lists and loading flag to finish.
 */
package app.ui

import androidx.compose.runtime.MutableState
import com.solrabex.data.FriendUser
import com.solrabex.network.RetrofitClient
import kotlinx.coroutines.CoroutineScope

fun removeFriendLambda(
    roomId: String,
    friend: FriendUser,
    status: MutableState<String>,
    scope: CoroutineScope,
    friends: MutableState<List<FriendUser>>,
    pendingRequests: MutableState<List<FriendUser>>,
    isLoading: MutableState<Boolean>
): suspend CoroutineScope.() -> Unit = {
    try {
        // Any exception skips finish and shows at most 40 characters of its message; a null
        // message shows as "null".
        RetrofitClient.api.removeFriend(roomId, friend._id)
        status.value = "Removed ${friend.channelName}"
        finish(scope, roomId, friends, pendingRequests, isLoading)
    } catch (e: Exception) { status.value = "❌ ${e.message?.take(40)}" }
}
