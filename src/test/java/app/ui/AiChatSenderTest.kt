package app.ui

import android.content.Context
import android.os.Looper
import androidx.compose.runtime.mutableStateOf
import com.solrabex.BackendStub
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

// The assistant's answers from the server are ShellTest.theAssistantAnswersOnHelp; this is its way when the server fails.
@RunWith(RobolectricTestRunner::class)
class AiChatSenderTest {
    private val context = RuntimeEnvironment.getApplication()

    private fun ask(question: String): List<BotMessage> {
        val messages = mutableStateOf(listOf(BotMessage(question, true)))
        val loading = mutableStateOf(false)
        runBlocking { AiChatSender(context, mutableStateOf(1), mutableStateOf(question), loading, messages).send() }
        // deliver the snapshot writes on the main looper before Robolectric clears it, or later Compose tests never idle
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(false, loading.value)
        return messages.value
    }

    @Test
    fun aFailedCallStillGetsALocalAnswer() {
        BackendStub.start()
        context.getSharedPreferences("prefs", Context.MODE_PRIVATE).edit().putString("token", "expired").commit()
        assertEquals(fallbackReply("boost kitne ka hai?"), ask("boost kitne ka hai?").last().text)
    }
}
