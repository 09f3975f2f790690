package app.ui

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.ui.geometry.Offset
import com.solrabex.data.ChatMessage

/**
 * The tap on a chat message that carries a YouTube video: it opens the video. [kind] is its merged
 * lambda's case; [message] and [username] are the values the merged lambda captures with it.
 */
class ChatMessageLambda(
    val kind: Int,
    val message: ChatMessage,
    val videoId: String,
    val context: Context,
    val username: String,
) : (Offset) -> Unit {
    override fun invoke(p1: Offset) {
        // A device without an app or browser for the link ignores the tap, as the community chat does.
        try {
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://www.youtube.com/watch?v=$videoId")))
        } catch (_: Exception) {}
    }
}
