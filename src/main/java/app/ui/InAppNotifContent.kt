/*
 * Builds the content lambda of an animated banner for the current in-app chat notification. It
 * reads the notification on each run and moves the banner with dragOffset. Taps and drags end by
 * hiding the banner through inApp.
 */
package app.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.solrabex.MainActivity
import com.solrabex.viewmodel.ChatViewModel
import kotlin.math.roundToInt

/**
 * The in-app banner: who wrote what in which room. Tap opens that room on the chat tab; dragging up past
 * 40 px (PointerInputLambda) or ✕ (RoomCloseAction mode 1) dismisses it. A plain lambda: yp3.m makes it composable.
 */
@Suppress("UNCHECKED_CAST")
fun InAppNotifContent(
    inAppNotif: State<*>,
    activity: MainActivity,
    dragOffset: MutableState<Any?>,
    inApp: MutableState<Any?>,
    screenState: MutableState<Any?>
): (AnimatedVisibilityScope, Composer, Int) -> Unit = { _, composer, _ -> ComposableCalls.call(composer) {
    // The state holds an InAppNotif or null, and null draws nothing, so the banner stays empty
    // once the notification is cleared.
    val notif = inAppNotif.value as ChatViewModel.InAppNotif?
    if (notif != null) {
        // The offset lambda reads dragOffset, which must hold a Float, and rounds it to whole
        // pixels, so -12.6f moves the row up 13 px. Clip comes before background and clickable so
        // that both the fill and the ripple keep the rounded corners. Padding comes last so that
        // the padded area is tappable too.
        Row(
            Modifier.fillMaxWidth()
                .offset { IntOffset(0, (dragOffset.value as Float).roundToInt()) }
                .pointerInput(Unit, PointerInputLambda(activity, dragOffset, inApp, null) as suspend PointerInputScope.() -> Unit)
                .clip(RoundedCornerShape(14.dp))
                .background(Color(0xFF1E1E1E))
                .clickable {
                    val vm = activity.chatViewModel
                    // If no room in the list has the notification's roomId, no room opens, but the
                    // steps below still run.
                    vm.rooms.value.firstOrNull { it._id == notif.roomId }?.let { vm.openRoom(it) }
                    screenState.value = EmptyHolder.INSTANCE
                    inApp.value = false
                    vm.clearInAppNotif()
                }
                .padding(12.dp),
            horizontalArrangement = Arrangement.spacedBy(10.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Weight 1f gives the column the width the ✕ leaves, so long text is cut off instead
            // of pushing the ✕ out of the row.
            Column(Modifier.weight(1f)) {
                Text(notif.roomName, color = Color.White, fontSize = 14.sp, fontWeight = FontWeight.Bold, maxLines = 1)
                // The sender line appears only when it differs from the room name, so a room named
                // after its sender shows that name once.
                if (notif.roomName != notif.senderName) {
                    Text(notif.senderName, color = Color(0xFFFF6B6B), fontSize = 11.sp, maxLines = 1)
                }
                Text(notif.text, color = Color(0xFFBDBDBD), fontSize = 13.sp, maxLines = 2)
            }
            // This inner clickable takes the tap, so tapping ✕ dismisses the banner without
            // opening the room.
            Text("✕", Modifier.clickable { RoomCloseAction(activity, inApp, 1).invoke() }, color = Color(0xFF9E9E9E), fontSize = 16.sp)
        }
    }
} }
