/*
 * Draws one message of the open room as a bubble, placed at the end for the user's own messages
 * and at the start for others. The attachment's MIME type prefix chooses what the bubble shows: a
 * picture, a voice button, a video link or a file link. Each row keeps its own MediaPlayer and
 * releases it when the row leaves. The row's sideways offset follows a swipe state that the drag
 * handler writes. Taps pass the message and the resolved URL to the image viewer state or to the
 * playback and open actions.
 */
package app.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import android.media.MediaPlayer
import coil.compose.AsyncImage
import com.solrabex.data.ChatMessage
import com.solrabex.network.RetrofitClient
import com.solrabex.viewmodel.ChatViewModel
import kotlin.math.roundToInt

/**
 * One message of the open room (ChatLambda2 kind 2). Long press (RetryingCollector) opens the message menu; an image opens the
 * viewer (imageMsg gets the message, showImage true); audio plays through ActionLambda kind 3; a video or
 * file goes to ChatLambda3 kind 3 / ChatLambda2 kind 5 (opened, or downloaded when over 50 MB). A sideways
 * swipe (ChatMessageHandler: to the left on one's own messages) answers the message (ChatActionCallback kind 0).
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun ChatMessageRow(
    message: Any?,
    messages: List<*>,
    viewModel: ChatViewModel,
    imageMsg: MutableState<Any?>,
    showImage: MutableState<Any?>
) {
    // The caller's list must hold ChatMessage items, since the cast runs with no check.
    val msg = message as ChatMessage
    val context = LocalContext.current
    // Ownership sets the alignment, the bubble colour and the swipe direction, and it decides
    // whether the sender's name can show.
    val own = msg.senderId == viewModel.myId
    // Relative attachment paths are served from the app's server
    val url = msg.fileUrl?.let { if (it.startsWith("http")) it else RetrofitClient.baseUrl.trimEnd('/') + it } ?: ""
    // These two states are remembered without a key, so playback survives recomposition while this
    // row stays composed. ActionLambda reads and sets both of them.
    val isPlaying = remember { mutableStateOf<Any?>(false) }
    val player = remember { mutableStateOf<Any?>(null) }
    // When the row leaves, or its message id changes, this releases the player that playback
    // started. Nothing happens when no player was ever created.
    DisposableEffect(msg._id) { onDispose { (player.value as MediaPlayer?)?.release() } }
    // The sender's name shows once for a run of messages from the same sender.
    val previous = messages.getOrNull(messages.indexOf(msg) - 1) as ChatMessage?
    val swipe = remember(msg._id) { mutableStateOf<Any?>(0f) }
    // The offset moves the whole row by the swipe distance rounded to whole pixels. The drag
    // handler resets it to 0 when the drag ends.
    Row(
        Modifier.fillMaxWidth().offset { IntOffset((swipe.value as Float).roundToInt(), 0) }
            .pointerInput(msg._id) { ChatMessageHandler(own, ChatActionCallback(0, viewModel), msg, swipe).run(this) }
            .padding(horizontal = 8.dp, vertical = 2.dp),
        horizontalArrangement = if (own) Arrangement.End else Arrangement.Start
    ) {
        // The bubble is at most 280 dp wide. Its own pointerInput, keyed on the message, takes the
        // long press apart from the row's sideways drag.
        Column(
            Modifier.widthIn(max = 280.dp)
                .clip(RoundedCornerShape(12.dp))
                .background(if (own) Color(0xFF1F5F3A) else Color(0xFF2A2A2A))
                .pointerInput(msg, RetryingCollector({ viewModel.showContextMenu(msg) }, null) as suspend PointerInputScope.() -> Unit)
                .padding(8.dp)
        ) {
            // For three messages in a row from the same other user, only the first shows the name.
            // The first has a different or null previous sender, and the next two match the one
            // before them.
            if (!own && previous?.senderId != msg.senderId) {
                Text(msg.senderName, color = Color(0xFFFF6B6B), fontSize = 11.sp, fontWeight = FontWeight.Bold)
            }
            msg.replyTo?.let {
                Text("↩ ${it.senderName}: ${it.text}", color = Color(0xFF9E9E9E), fontSize = 11.sp, maxLines = 1)
            }
            // A missing file type counts as empty, so an attachment with no type falls through to
            // the generic file branch.
            val type = msg.fileType ?: ""
            when {
                // An empty URL means there is no attachment, so the text shows. When there is an
                // attachment, no branch draws msg.text.
                url.isEmpty() -> Text(msg.text, color = Color.White, fontSize = 14.sp)
                type.startsWith("image") -> AsyncImage(
                    model = url,
                    contentDescription = null,
                    modifier = Modifier.size(200.dp).clip(RoundedCornerShape(8.dp)).clickable {
                        // The message is set before the flag, so the viewer already knows which
                        // picture to show when it opens.
                        imageMsg.value = msg
                        showImage.value = true
                    },
                    contentScale = ContentScale.Crop
                )
                // The state holds Any?, so it is compared with true. Null or false shows the play
                // sign.
                type.startsWith("audio") -> Text(
                    (if (isPlaying.value == true) "⏸" else "▶") + "  \uD83C\uDFA4 Voice Message",
                    Modifier.clickable { ActionLambda(isPlaying, player, url, 3).invoke() },
                    color = Color.White, fontSize = 13.sp
                )
                // The video's tap goes to ChatLambda3 kind 3, with the message, the resolved URL
                // and the context.
                type.startsWith("video") -> Text(
                    "\uD83C\uDFA5 Video",
                    Modifier.clickable { ChatLambda3(msg, url, context, 3).invoke(null) },
                    color = Color.White, fontSize = 13.sp
                )
                else -> Text(
                    "\uD83D\uDCC4 " + (msg.fileName ?: "File"),
                    Modifier.clickable { ChatLambda2(5, msg, url, context, msg.fileName ?: "file").invoke(null) },
                    color = Color.White, fontSize = 13.sp
                )
            }
            // Drops the first 11 characters and keeps the next 5. On a time written as
            // yyyy-MM-ddTHH:mm:ss this gives HH:mm exactly as written, with no change to the local
            // zone. A missing time shows an empty string.
            Text((msg.createdAt ?: "").drop(11).take(5), color = Color(0xFF9E9E9E), fontSize = 10.sp)
            // Everyone's reactions, one emoji each
            if (msg.reactions.isNotEmpty()) Text(msg.reactions.values.joinToString(" "), fontSize = 12.sp)
        }
    }
}
