/*
 * Lays out one chat list row from left to right: a stacked avatar, a weighted text column, then a
 * column with the time and unread count. The avatar box layers the photo or a fallback icon
 * beneath an online dot, and the text column takes up any spare width. All display values come
 * from the room, the index chooses the avatar brush, and the caller supplies both click handlers.
 */
package app.ui

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import com.solrabex.data.ChatRoom
import com.solrabex.ui.theme.AppColors

/**
 * One row of the chat list: avatar (green dot when the other user is online), name, last message,
 * its time and the unread count. A tap opens the room, a long press its menu.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun RoomItem(room: ChatRoom, index: Int, onClick: () -> Unit, onLongClick: () -> Unit, isOnline: Boolean) {
    Row(
        Modifier.fillMaxWidth().combinedClickable(onClick = onClick, onLongClick = onLongClick).padding(horizontal = 16.dp, vertical = 10.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        Box {
            // clip comes before background, so the brush chosen by index fills a circle.
            Box(Modifier.size(48.dp).clip(CircleShape).background(AppColors.avatarBrush(index)), contentAlignment = Alignment.Center) {
                // An empty pic string falls back to a group or person icon; the image, when shown,
                // is clipped to the same circle.
                if (room.pic.isNotEmpty()) {
                    AsyncImage(model = room.pic, contentDescription = null, modifier = Modifier.fillMaxSize().clip(CircleShape))
                } else {
                    Icon(if (room.isGroup) ExtraImageVectors.group() else ImageVectors.person(), null,
                        Modifier.size(24.dp), tint = Color.White.copy(alpha = 0.8f))
                }
            }
            // Declared after the avatar inside the outer Box, so the 12 dp dot is drawn on top at
            // the avatar's bottom-end corner.
            if (isOnline) {
                Box(Modifier.size(12.dp).align(Alignment.BottomEnd).clip(CircleShape).background(Color(0xFF4CAF50)))
            }
        }
        // weight(1f) lets the name and last message take the spare width; maxLines = 1 keeps both
        // on one line, and the message is cut with an ellipsis.
        Column(Modifier.weight(1f)) {
            Text(room.name, color = AppColors.text(), fontSize = 15.sp, fontWeight = FontWeight.SemiBold, maxLines = 1)
            Text(room.lastMessage, color = AppColors.textSecondary(), fontSize = 12.sp, maxLines = 1, overflow = TextOverflow.Ellipsis)
        }
        Column(horizontalAlignment = Alignment.End) {
            Text(ChatStyles.formatTime(room.lastTime), color = AppColors.textSecondary(), fontSize = 11.sp)
            // The badge appears only for a positive count; zero or a negative value hides it.
            if (room.unread > 0) {
                Box(Modifier.clip(CircleShape).background(AppColors.Accent).padding(horizontal = 6.dp, vertical = 2.dp)) {
                    Text(room.unread.toString(), color = Color.White, fontSize = 11.sp, fontWeight = FontWeight.Bold)
                }
            }
        }
    }
}
