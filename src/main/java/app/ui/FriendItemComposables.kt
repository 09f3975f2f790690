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
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import com.solrabex.data.FriendUser

object FriendItemComposables {
    /**
     * One friend row: avatar, name, coins. The three Longs are packed colours: the row's card, the
     * name and the detail line. A muted row is dimmed; a disabled one takes no taps.
     */
    @OptIn(ExperimentalFoundationApi::class)
    @JvmStatic
    fun FriendItem(user: FriendUser, enabled: Boolean, lastSeen: Long, createdAt: Long, updatedAt: Long, isMuted: Boolean,
        onClick: Function0<*>, onLongClick: Function0<*>, composer: Composer, changed: Int) = ComposableCalls.call(composer) {
        Row(
            Modifier.fillMaxWidth().alpha(if (isMuted) 0.5f else 1f).clip(RoundedCornerShape(12.dp)).background(Color(lastSeen.toULong()))
                .combinedClickable(enabled = enabled, onClick = { onClick.invoke() }, onLongClick = { onLongClick.invoke() })
                .padding(12.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            Box(Modifier.size(40.dp).clip(CircleShape).background(ChatStyles.avatarBrush(user.channelName.length)), contentAlignment = Alignment.Center) {
                if (user.profilePic.isNotEmpty()) {
                    AsyncImage(model = user.profilePic, contentDescription = null, modifier = Modifier.fillMaxSize().clip(CircleShape))
                } else {
                    Icon(ImageVectors.person(), null, Modifier.size(22.dp), tint = Color.White.copy(alpha = 0.8f))
                }
            }
            Column(Modifier.weight(1f)) {
                Text(user.channelName, color = Color(createdAt.toULong()), fontSize = 14.sp, fontWeight = FontWeight.Bold)
                Text("🪙 ${user.coins}", color = Color(updatedAt.toULong()), fontSize = 12.sp)
            }
        }
    }
}
