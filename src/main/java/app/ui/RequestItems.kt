/*
 * Composable rows for three chat lists. Each row casts its untyped item and then fills one shared
 * layout of name, subtitle and action buttons. Received requests get Accept and Reject, which call
 * respondChatRequest with true or false; blocked users get Unblock; sent requests have no actions.
 * ItemRow and ItemButton set the shared look.
 */
package app.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.solrabex.data.BlockedUser
import com.solrabex.data.ChatRequest
import com.solrabex.viewmodel.ChatViewModel

// Rows of the blocked-users, received-requests and sent-requests lists.

@Composable
fun BlockedUserItem(user: Any?, viewModel: ChatViewModel) {
    // Throws ClassCastException if the item is not a BlockedUser.
    val blocked = user as BlockedUser
    ItemRow(blocked.name, "Blocked") {
        ItemButton("Unblock", AccentColor, ViewModelUserAction(2, viewModel, blocked))
    }
}

@Composable
fun ReceivedRequestItem(request: Any?, viewModel: ChatViewModel, onDismiss: () -> Unit) {
    val req = request as ChatRequest
    ItemRow(req.fromName, "Chat karna chahta hai") {
        // Accept sends its response and then calls onDismiss; Reject, below, does not dismiss.
        ItemButton("Accept", Color(0xFF4CAF50)) {
            viewModel.respondChatRequest(req._id, true)
            onDismiss()
        }
        ItemButton("Reject", Color(0xFFFF6B6B)) { viewModel.respondChatRequest(req._id, false) }
    }
}

@Composable
fun SentRequestItem(request: Any?) {
    val req = request as ChatRequest
    ItemRow(req.toName, "⏳ Pending") {}
}

/**
 * weight(1f) gives the text column the width left over after the buttons, so the buttons keep
 * their own width at the end of the row.
 */
@Composable
private fun ItemRow(name: String, subtitle: String, actions: @Composable () -> Unit) {
    // clip comes before background, so the 12 dp fill has rounded corners.
    Row(
        Modifier.fillMaxWidth().clip(RoundedCornerShape(12.dp)).background(inputBackgroundColor()).padding(12.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Column(Modifier.weight(1f)) {
            Text(name, color = primaryTextColor(), fontSize = 14.sp, fontWeight = FontWeight.Bold)
            Text(subtitle, color = secondaryTextColor(), fontSize = 12.sp)
        }
        Row(horizontalArrangement = Arrangement.spacedBy(6.dp)) { actions() }
    }
}

@Composable
private fun ItemButton(label: String, color: Color, onClick: () -> Unit) {
    // clip comes before background and clickable, so both the fill and the touch ripple stay
    // rounded. padding comes after clickable, so the padded area is tappable too.
    Text(
        label,
        color = Color.White,
        fontSize = 12.sp,
        fontWeight = FontWeight.Bold,
        modifier = Modifier.clip(RoundedCornerShape(8.dp)).background(color).clickable(onClick = onClick)
            .padding(horizontal = 10.dp, vertical = 6.dp)
    )
}
