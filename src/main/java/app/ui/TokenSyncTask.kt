package app.ui

import com.solrabex.data.PushTokenRequest
import com.solrabex.network.RetrofitClient
import kotlinx.coroutines.runBlocking

/** Kind 0: sends the push token to the server for the signed-in session (run on its own thread). */
class TokenSyncTask(private val authToken: String, private val pushToken: String, private val kind: Int) : Runnable {
    override fun run() {
        try {
            runBlocking { RetrofitClient.api.savePushToken(authToken, PushTokenRequest(pushToken)) }
        } catch (_: Exception) {
            // Sent again at the next start.
        }
    }
}
