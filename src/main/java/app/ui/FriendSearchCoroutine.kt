package app.ui

import androidx.compose.runtime.MutableState
import com.solrabex.data.FriendSearchResponse
import com.solrabex.network.ApiService
import com.solrabex.network.RetrofitClient
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope

class FriendSearchCoroutine(
    val token: String,
    val query: String,
    val isLoading: MutableState<Any?>,
    val results: MutableState<Any?>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        isLoading.setValue(true);

        // Any exception other than coroutine cancellation leaves results as an empty list;
        // cancellation is rethrown.
        // isLoading is reset on both paths.
        try {
            val api: ApiService = RetrofitClient.api
            val response: FriendSearchResponse = api.searchFriends(token, query)
            results.setValue(response.users)
        } catch (e: CancellationException) {
            isLoading.setValue(false)
            throw e
        } catch (e: Exception) {
            results.setValue(emptyList<Any?>())
        }

        isLoading.setValue(false)
    }
}
