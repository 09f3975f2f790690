/*
 * Adds two kinds of rows to a lazy list: incoming chat requests and chat messages. Request rows
 * show the sender's name over a fixed subtitle, with accept and decline buttons that both report
 * back through the view model by request id. Message rows leave drawing to ChatMessageBubble and
 * hand each user action to a state holder owned by the caller. Neither function keeps state of its
 * own, so what it shows comes only from the lists passed in.
 */
package app.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Person
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.solrabex.data.ChatMessage
import com.solrabex.data.ChatRequest
import com.solrabex.data.ReplyRef
import com.solrabex.viewmodel.ChatViewModel

/**
 * Emits one row per request, in list order, and an empty list adds nothing. Rows are keyed by
 * position, because items is called without a key.
 */
internal fun LazyListScope.chatRequestItems(requests: List<ChatRequest>, model: ChatViewModel) {
    items(requests) { request ->
                                    Row(
                                        modifier = Modifier
                                            .fillMaxWidth()
                                            .clip(RoundedCornerShape(10.dp))
                                            .background(AppCardBg)
                                            .padding(12.dp),
                                        horizontalArrangement = Arrangement.spacedBy(10.dp),
                                        verticalAlignment = Alignment.CenterVertically
                                    ) {
                                        // The avatar is a person icon on avatarBackground(0). The
                                        // argument is the constant 0 rather than anything taken
                                        // from the request, so the sender does not affect this
                                        // call.
                                        Box(
                                            modifier = Modifier
                                                .size(40.dp)
                                                .clip(CircleShape)
                                                .background(avatarBackground(0)),
                                            contentAlignment = Alignment.Center
                                        ) {
                                            Icon(
                                                Icons.Default.Person,
                                                contentDescription = null,
                                                modifier = Modifier.size(22.dp),
                                                tint = Color.White.copy(alpha = 0.8f)
                                            )
                                        }
                                        // weight(1f) gives the name column all the width left
                                        // after the avatar and buttons, which keeps the two
                                        // buttons against the row's end edge.
                                        Column(Modifier.weight(1f)) {
                                            Text(
                                                request.fromName,
                                                color = AppTextPrimary,
                                                fontWeight = FontWeight.Bold,
                                                fontSize = 14.sp
                                            )
                                            Text(
                                                "Chat karna chahta hai",
                                                color = AppTextSec,
                                                fontSize = 12.sp
                                            )
                                        }
                                        Row(horizontalArrangement = Arrangement.spacedBy(6.dp)) {
                                            // Accept passes the request's _id with true to
                                            // respondChatRequest. The row does not change on click
                                            // and stays until the requests list passed in changes.
                                            Box(
                                                modifier = Modifier
                                                    .clip(RoundedCornerShape(8.dp))
                                                    .background(Color(0xFF4CAF50))
                                                    .clickable { model.respondChatRequest(request._id, true) }
                                                    .padding(horizontal = 10.dp, vertical = 6.dp)
                                            ) { Text("✓", color = Color.White, fontWeight = FontWeight.Bold, fontSize = 14.sp) }
                                            // Decline makes the same call with false, so the
                                            // boolean alone tells the model which answer was
                                            // given.
                                            Box(
                                                modifier = Modifier
                                                    .clip(RoundedCornerShape(8.dp))
                                                    .background(Color(0xFF2A1A1A))
                                                    .clickable { model.respondChatRequest(request._id, false) }
                                                    .padding(horizontal = 10.dp, vertical = 6.dp)
                                            ) { Text("✕", color = AppRed, fontSize = 14.sp) }
                                        }
                                    }
                                }
    }

/**
 * Bubbles never act on their own. Delete, subscribe and reply (a swipe) only write into the caller's state holders,
 * and the caller reacts to them. Reading text.value here makes the items recompose whenever the
 * input changes.
 */
internal fun LazyListScope.chatMessageItems(messages: List<ChatMessage>, text: MutableState<String>, messageState: MutableState<ChatMessage?>, linkState: MutableState<String?>, replyState: MutableState<ReplyRef?>) {
    // Each message's callbacks close over that message m, so a delete on one bubble stores exactly
    // that message in messageState. onReply is a ChatActionCallback built from 1 and replyState
    // rather than a lambda, and a new instance is made each time the item composes.
    items(messages) { m ->
                                                ChatMessageBubble(
                                                    msg = m,
                                                    inputText = text.value,
                                                    onDelete = { messageState.value = m },
                                                    onSubscribe = { ytLink -> linkState.value = ytLink },
                                                    onReply = ChatActionCallback(1, replyState)
                                                )
    }
}
