/*
 * Builds Material3 cards and a group-invite panel for the chat screen. ChatRoomCard and
 * ContextCard each wrap a content composable in the same full-width card with 16dp rounded
 * corners. They differ only in container color: one comes from themedCardColor and the other is
 * the fixed DefaultCardColor. GroupInviteDetails shows who invited the user and to which room,
 * with two equal-width buttons below. Reject passes the notification to the activity's
 * rejectGroupInvite. Join passes the notification and the caller's boolean state to
 * joinGroupInvite.
 */
package app.ui

import android.content.Context
import com.solrabex.MainActivity
import com.solrabex.data.ChatRoom
import com.solrabex.data.GroupInviteNotif
import com.solrabex.viewmodel.ChatViewModel
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.sp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign

/**
 * Room, view model and the shared boolean state pass unchanged to ChatRoomCardContent; the
 * container color is read from themedCardColor each time this composes.
 */
@Composable
private fun ChatRoomCard(
    room: ChatRoom,
    viewModel: ChatViewModel,
    state: MutableState<Boolean>
) {
    Card(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(16.dp),
        colors = CardDefaults.cardColors(containerColor = themedCardColor())
    ) {
        ChatRoomCardContent(room, viewModel, state)
    }
}

/**
 * Both boolean states go straight to ContextCardContent.
 */
@Composable
private fun ContextCard(
    context: Context,
    state: MutableState<Boolean>,
    otherState: MutableState<Boolean>
) {
    Card(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(16.dp),
        colors = CardDefaults.cardColors(containerColor = DefaultCardColor)
    ) {
        ContextCardContent(context, state, otherState)
    }
}

// ── GROUP INVITE NOTIFICATION COMPOSABLE ─────────

@Composable
internal fun GroupInviteDetails(
    activity: MainActivity,
    notif: GroupInviteNotif,
    state: MutableState<Boolean>
) {
    // clip comes before background so the dark fill follows the 20dp rounded corners. padding
    // comes after background, so the fill also covers the 20dp inset around the column.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(20.dp))
            .background(Color(0xFF1A1A2E))
            .padding(20.dp)
    ) {
        Column(
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(text = "👥", fontSize = 40.sp)
            Spacer(modifier = Modifier.height(8.dp))
            Text(
                text = "Group Invite",
                color = Color(0xFFFFFFFF),
                fontWeight = FontWeight.Bold,
                fontSize = 18.sp
            )
            Spacer(modifier = Modifier.height(6.dp))
            // Inserts the inviter and the room name into a fixed sentence, with the room name in
            // single quotes and the text centered under the title.
            Text(
                text = "${notif.invitedBy} ne aapko '${notif.roomName}' group mein add kiya hai",
                color = Color(0xFFBBBBBB),
                fontSize = 14.sp,
                textAlign = TextAlign.Center
            )
            Spacer(modifier = Modifier.height(20.dp))
            // spacedBy leaves 12dp between the two buttons, and weight(1f) on each splits the rest
            // of the row width equally between them.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(12.dp)
            ) {
                // clickable comes after clip and background, so the touch area and ripple follow
                // the rounded shape. The vertical padding after it makes the 12dp above and below
                // the label part of the tap target.
                Box(
                    modifier = Modifier
                        .weight(1f)
                        .clip(RoundedCornerShape(12.dp))
                        .background(Color(0xFF2A1A1A))
                        .clickable { activity.rejectGroupInvite(notif) }
                        .padding(vertical = 12.dp),
                    contentAlignment = Alignment.Center
                ) {
                    Text("Reject ✕", color = Color(0xFFE53935), fontSize = 14.sp, fontWeight = FontWeight.Bold)
                }
                // Unlike Reject, Join also hands the caller's MutableState to joinGroupInvite, so
                // that method receives the same state object this panel was given.
                Box(
                    modifier = Modifier
                        .weight(1f)
                        .clip(RoundedCornerShape(12.dp))
                        .background(Brush.horizontalGradient(listOf(Color(0xFFE53935), Color(0xFFFF6B6B))))
                        .clickable { activity.joinGroupInvite(notif, state) }
                        .padding(vertical = 12.dp),
                    contentAlignment = Alignment.Center
                ) {
                    Text("Join ✓", color = Color(0xFFFFFFFF), fontSize = 14.sp, fontWeight = FontWeight.Bold)
                }
            }
        }
    }
}
