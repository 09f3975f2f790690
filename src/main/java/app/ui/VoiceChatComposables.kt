/*
 * Renders a group voice chat from the view model's participant, join, mute and error flows,
 * collected as Compose state so any emission recomposes the screen. Two remembered values drive
 * local behaviour: the participant picked for the mute dialog, and a latch recording that the user
 * has been joined at least once. The layout stacks a header, an optional error line, a scrolling
 * participant list and a fixed row of controls, plus an end button shown to admins. Buttons call
 * the view model directly, and ControlButton draws the shared round icon-and-label button.
 */
package app.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.CallEnd
import androidx.compose.material.icons.filled.Mic
import androidx.compose.material.icons.filled.MicOff
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.solrabex.data.VoiceChatParticipant
import com.solrabex.viewmodel.GroupVoiceChatViewModel

object VoiceChatComposables {
    /**
     * Kept as the packed bits of a Compose Color in a Long; both uses rebuild the Color with
     * toULong(), which leaves the bits unchanged.
     */
    @JvmField val DangerColor: Long = Color(0xFFFF6B6B).value.toLong()
    const val NoFlags: Int = 0

    /**
     * A group's voice chat once joined: the participants (admins tap one to mute them), mute, hand and
     * leave, and for admins "End Voice Chat for Everyone"; below the participants, the invite to the chat by link
     * (with [groupName] in its text). When the chat ends (left, or ended by an admin) the screen goes back.
     */
    @JvmStatic
    @Composable
    fun VoiceChatScreen(groupName: String, vm: GroupVoiceChatViewModel, onBack: () -> Unit, onLeave: () -> Unit) {
        val participants by vm.participants.collectAsState()
        val joined by vm.isJoined.collectAsState()
        val muted by vm.isMuted.collectAsState()
        val error by vm.error.collectAsState()
        // Participant whose dialog is open; null means none, and remember keeps it across
        // recompositions.
        val selected = remember { mutableStateOf<VoiceChatParticipant?>(null) }
        val wasJoined = remember { mutableStateOf(false) }
        // Latches true and is never reset here, so a later false isJoined can be told apart from
        // the initial Connecting state.
        if (joined) wasJoined.value = true
        // Without the latch this would fire while still connecting; LaunchedEffect(Unit) runs
        // onBack once for as long as this branch stays composed.
        if (wasJoined.value && !joined) LaunchedEffect(Unit) { onBack() }

        Column(Modifier.fillMaxSize().background(DarkBg)) {
            Row(Modifier.fillMaxWidth().padding(8.dp), verticalAlignment = Alignment.CenterVertically) {
                Box(Modifier.size(44.dp).clip(CircleShape).clickable(onClick = onBack), contentAlignment = Alignment.Center) {
                    Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Back", tint = Color.White)
                }
                Column(Modifier.weight(1f)) {
                    Text("\uD83C\uDF99\uFE0F Voice Chat", color = Color.White, fontSize = 18.sp, fontWeight = FontWeight.Bold)
                    Text(if (joined) "${participants.size} participants" else "Connecting...", color = Color(0xFF9E9E9E), fontSize = 12.sp)
                }
            }
            error?.let { Text(it, color = Color(DangerColor.toULong()), fontSize = 13.sp, modifier = Modifier.padding(horizontal = 16.dp)) }
            // weight(1f) gives the list the height left over, keeping the control row pinned at
            // the bottom.
            LazyColumn(Modifier.weight(1f)) {
                // Each row gets the whole list plus its index, the admin flag and the shared
                // selected state that opens the dialog below.
                items(participants.size) { index ->
                    ParticipantItem(participants, index, vm.myUserId, vm.isAdmin, vm.raisedHandIds, selected, vm.activeSpeakerId)
                }
                // The invite entry comes after the participants and only once joined; the lambda
                // is invoked in place with the current composer and zero change flags.
                if (joined) item { ChatContentLambda(4, vm, groupName).invoke(this, currentComposer, 0) }
            }
            Row(
                Modifier.fillMaxWidth().padding(vertical = 16.dp),
                horizontalArrangement = Arrangement.SpaceEvenly, verticalAlignment = Alignment.CenterVertically
            ) {
                ControlButton(if (muted) Icons.Default.MicOff else Icons.Default.Mic, if (muted) "Unmute" else "Mute", Color(0xFF2A2A3E)) { vm.toggleMute() }
                // Built inline rather than with ControlButton because its face is an emoji Text,
                // not an ImageVector.
                Column(Modifier.clickable { vm.toggleHand() }, horizontalAlignment = Alignment.CenterHorizontally) {
                    Box(Modifier.size(56.dp).clip(CircleShape).background(Color(0xFF2A2A3E)), contentAlignment = Alignment.Center) {
                        Text("\u270B", fontSize = 22.sp)
                    }
                    Spacer(Modifier.height(6.dp))
                    // The label flips when the user's own id is in the raised-hand set.
                    Text(if (vm.raisedHandIds.value.contains(vm.myUserId)) "Lower Hand" else "Raise Hand", color = Color(0xFFBDBDBD), fontSize = 12.sp)
                }
                ControlButton(Icons.Default.CallEnd, "Leave", Color(0xFFE53935)) {
                    vm.leave()
                    onLeave()
                }
            }
            if (vm.isAdmin) {
                // Modifier order matters: the outer padding before clip leaves a margin outside
                // the rounded background, and clickable before the inner padding(14) makes the
                // whole rounded box tappable.
                Box(
                    Modifier.fillMaxWidth().padding(horizontal = 16.dp).padding(bottom = 16.dp).clip(RoundedCornerShape(12.dp))
                        .background(Color(0xFF2A1A1A)).clickable { vm.endForEveryone() }.padding(14.dp),
                    contentAlignment = Alignment.Center
                ) {
                    Text("End Voice Chat for Everyone", color = Color(DangerColor.toULong()), fontSize = 13.sp, fontWeight = FontWeight.SemiBold)
                }
            }
        }

        // Drawn outside the Column whenever selected is non-null; every button and dismissal
        // clears it, closing the dialog. Title, text and the Mute button's enabled state use the
        // participant object as it was selected, so they don't follow later list updates.
        selected.value?.let { p ->
            AlertDialog(
                onDismissRequest = { selected.value = null },
                title = { Text(p.name) },
                text = { Text(if (p.muted) "Muted" else "Mic on") },
                confirmButton = {
                    TextButton(onClick = { vm.forceMute(p.userId); selected.value = null }, enabled = !p.muted) { Text("Mute") }
                },
                dismissButton = { TextButton(onClick = { selected.value = null }) { Text("Cancel") } }
            )
        }
    }

    /**
     * A 56 dp circle with a 26 dp white icon over a label; the whole column is clickable, so
     * tapping the label also works, and the label doubles as the content description.
     */
    @Composable
    private fun ControlButton(icon: ImageVector, label: String, color: Color, onClick: () -> Unit) {
        Column(Modifier.clickable(onClick = onClick), horizontalAlignment = Alignment.CenterHorizontally) {
            Box(Modifier.size(56.dp).clip(CircleShape).background(color), contentAlignment = Alignment.Center) {
                Icon(icon, contentDescription = label, tint = Color.White, modifier = Modifier.size(26.dp))
            }
            Spacer(Modifier.height(6.dp))
            Text(label, color = Color(0xFFBDBDBD), fontSize = 12.sp)
        }
    }
}
