/*
 * Pointer-input extension that passes its scope, the callback wrapped in CallbackLambda, and a
 * ChatMessageLambda holding the message, video id, context and username to InputHandlers.handle.
 */
package app.ui

import android.content.Context
import androidx.compose.ui.input.pointer.PointerInputScope
import com.solrabex.data.ChatMessage

suspend fun PointerInputScope.sendChatMessageLambda(callback: () -> Unit, message: ChatMessage, videoId: String, context: Context, username: String) {
    InputHandlers.handle(this, CallbackLambda(callback, 5), null, ChatMessageLambda(5, message, videoId, context, username), 5)
}
