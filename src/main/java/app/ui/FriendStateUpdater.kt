package app.ui

import androidx.compose.runtime.MutableState
import com.solrabex.data.FriendUser
import com.solrabex.network.RetrofitClient
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Reloads the friend list and the friend requests that wait for me, with the loading flag around
 * the calls. token is the Authorization value. A failure keeps the old lists.
 */
@Suppress("UNCHECKED_CAST")
fun loadFriends(scope: CoroutineScope, token: String, friends: MutableState<*>, requests: MutableState<*>, loading: MutableState<*>) {
    scope.launch {
        (loading as MutableState<Boolean>).value = true
        try {
            (friends as MutableState<List<FriendUser>>).value = RetrofitClient.api.getFriends(token).friends
            (requests as MutableState<List<FriendUser>>).value = RetrofitClient.api.getFriendRequests(token).friends
        } catch (_: Exception) {}
        loading.value = false
    }
}

// The friend-removal twin's name for the same reload
fun finish(scope: CoroutineScope, token: String, friends: MutableState<*>, requests: MutableState<*>, loading: MutableState<*>) =
    loadFriends(scope, token, friends, requests, loading)

// After adding a friend: the same reload
object FriendStateUpdater {
    fun refresh(scope: CoroutineScope, token: String, friends: MutableState<*>, requests: MutableState<*>, loading: MutableState<*>) =
        loadFriends(scope, token, friends, requests, loading)
}
