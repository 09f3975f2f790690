/*
 * Sends the typed input and recent chat history to the chat API, then appends the reply to the
 * caller's messages state. If the call fails, it appends a locally built reply instead, and
 * loading stays true only while a send runs.
 */
package app.ui

import android.content.Context
import androidx.compose.runtime.MutableState
import com.solrabex.network.RetrofitClient
import kotlin.coroutines.cancellation.CancellationException

class AiChatSender(private val context: Context, private val enabled: MutableState<Int>, private val input: MutableState<String>, private val loading: MutableState<Boolean>, private val messages: MutableState<List<BotMessage>>) {
    suspend fun send() {
        // Nothing changes, not even the loading flag, when enabled is 0 or the input is blank.
        if (enabled.value == 0 || input.value.isBlank()) return
        loading.value = true
        try {
            val prefs = context.getSharedPreferences("prefs", Context.MODE_PRIVATE)
            val token = "Bearer ${prefs.getString("token", "")}"
            // Example: with 12 messages, dropLast leaves 11 and takeLast keeps indices 3 to 10,
            // each as a role and text map.
            val history = messages.value.dropLast(1).takeLast(8).map { mapOf("role" to if (it.isUser) "user" else "ai", "text" to it.text) }
            val response = RetrofitClient.api.aiChat(token, mapOf("message" to input.value, "history" to history))
            messages.value = messages.value + BotMessage(response.reply, false)
        } catch (e: CancellationException) {
            // Cancellation is rethrown so the coroutine stops instead of getting a fallback reply;
            // finally still clears loading.
            throw e
        } catch (e: Exception) {
            // Any other failure still appends a locally built reply, so the chat still gets an answer.
            messages.value = messages.value + BotMessage(fallbackReply(input.value), false)
        } finally { loading.value = false }
    }
}
