package app.ui

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.unit.IntOffset
import kotlin.math.roundToInt
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.solrabex.data.ChatMessage
import com.solrabex.ui.theme.AppColors
import kotlinx.coroutines.CoroutineScope

private val youTubeLink = Regex("https?://(www\\.)?(youtube\\.com|youtu\\.be)/\\S+")

/**
 * One community message: sender, the message it answers, the text. A long press selects it
 * (onDelete: the caller offers reply and delete); a YouTube link in it is tapped to subscribe; a swipe to the
 * right answers it (onReply, through ChatMessageHandler).
 * Messages that hold the composer's text are marked.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun LazyItemScope.ChatMessageBubble(msg: ChatMessage, inputText: String, onDelete: () -> Unit, onSubscribe: (String) -> Unit, onReply: (Any?) -> Any?) {
    val link = youTubeLink.find(msg.text)?.value
    val marked = inputText.isNotBlank() && msg.text.contains(inputText.trim(), ignoreCase = true)
    val swipe = remember(msg._id) { mutableStateOf<Any?>(0f) }
    Column(
        Modifier.fillMaxWidth().offset { IntOffset((swipe.value as Float).roundToInt(), 0) }
            .pointerInput(msg._id) { ChatMessageHandler(false, onReply, msg, swipe).run(this) }
            .padding(horizontal = 8.dp, vertical = 3.dp).clip(RoundedCornerShape(12.dp))
            .background(if (marked) AppColors.cardAlt() else AppColors.card())
            .combinedClickable(onClick = { link?.let(onSubscribe) }, onLongClick = onDelete)
            .padding(10.dp)
    ) {
        Text(msg.senderName, color = AppColors.Accent, fontSize = 11.sp, fontWeight = FontWeight.Bold)
        msg.replyTo?.let { Text("↩ ${it.senderName}: ${it.text}", color = AppColors.textSecondary(), fontSize = 11.sp, maxLines = 1) }
        Text(msg.text, color = AppColors.text(), fontSize = 14.sp)
        if (link != null) Text("▶ Subscribe", color = Color(0xFFFF4444), fontSize = 12.sp, fontWeight = FontWeight.Bold)
        Text(ChatStyles.formatTime(msg.createdAt), color = AppColors.textSecondary(), fontSize = 10.sp)
    }
}

/**
 * One row of a text-only message list: the sender's online dot, the text; a long press marks it,
 * a tap on "⋮" offers report (others' rows) or delete (own rows, which start with username).
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun LazyItemScope.MessageRow(
    message: String,
    primaryColor: Long,
    secondaryColor: Long,
    accentColor: Long,
    scope: CoroutineScope,
    onDelete: MutableState<String?>,
    roomId: MutableState<String>,
    username: String,
    onlineUsers: MutableState<List<String>>,
    onReport: MutableState<String?>,
    onLongPress: MutableState<String?>,
) {
    val sender = message.substringBefore(':')
    val own = sender == username
    Column(Modifier.fillMaxWidth().combinedClickable(onClick = {}, onLongClick = { onLongPress.value = message }).padding(8.dp)) {
        Text((if (sender in onlineUsers.value) "● " else "") + sender, color = Color(accentColor.toULong()), fontSize = 11.sp)
        Text(message.substringAfter(':').trim(), color = Color(primaryColor.toULong()), fontSize = 14.sp)
        Text(if (own) "Delete" else "Report", Modifier.clickable {
            if (own) onDelete.value = message else onReport.value = message
        }, color = Color(secondaryColor.toULong()), fontSize = 11.sp)
    }
}

// The list's only item while it has no messages.
@Composable
fun LazyItemScope.EmptyMessages(secondaryColor: Long) {
    Text("Koi message nahi", Modifier.fillMaxWidth().padding(24.dp), color = Color(secondaryColor.toULong()), fontSize = 13.sp)
}
