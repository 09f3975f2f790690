/*
 * Renders one row of a voice chat participant list: an avatar with a pulsing ring when unmuted, an
 * optional highlight badge, the name with a marker for speaking IDs, a status line and a mic icon.
 * It reads the caller's speaking-ID and highlighted-ID states, so the row recomposes when they
 * change. Taps write the participant into selectedParticipant for the caller to observe.
 */
package app.ui

import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Mic
import androidx.compose.material.icons.filled.MicOff
import androidx.compose.material.icons.filled.VolumeUp
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import com.solrabex.data.VoiceChatParticipant

@Composable
fun LazyItemScope.ParticipantItem(
    participants: List<VoiceChatParticipant>,
    index: Int,
    currentUserId: String,
    interactive: Boolean,
    speakingUserIds: MutableState<Set<String>>,
    selectedParticipant: MutableState<VoiceChatParticipant?>,
    highlightedUserId: MutableState<String?>
) {
    // Throws IndexOutOfBoundsException when index lies outside participants, so the caller must
    // pass a valid position.
    val participant = participants[index]
    val isCurrentUser = participant.userId == currentUserId
    // Being in this set only adds the hand marker beside the name; the ring and the "speaking"
    // label follow the muted flag instead.
    val isSpeaking = speakingUserIds.value.contains(participant.userId)

    var itemModifier: Modifier = Modifier

    if (interactive && !isCurrentUser) {
        // Keyed on participant, so the lambda is rebuilt when another participant fills this slot
        // and a tap never selects a stale one. The user's own row and non-interactive lists get no
        // click handler.
        val clickFuncRemembered = remember(participant) { { selectedParticipant.value = participant } }
        itemModifier = itemModifier.clickable(onClick = clickFuncRemembered)
    }

    // Because clickable comes before padding, the touch target and ripple also cover the padded
    // area.
    val finalItemModifier = Modifier
        .fillMaxWidth()
        .then(itemModifier)
        .padding(horizontal = 16.dp, vertical = 10.dp)

    val isMuted = participant.muted
    Row(modifier = finalItemModifier, horizontalArrangement = Arrangement.spacedBy(14.dp), verticalAlignment = Alignment.CenterVertically) {
        Box(contentAlignment = Alignment.Center) {
            if (!isMuted) {
                // Pulsing ring behind the avatar while the mic is on
                val infiniteTransition = rememberInfiniteTransition(label = "ring_${participant.userId}")
                // Alpha runs from 0.2 to 0.6 over 600 ms and then reverses, so one full pulse
                // takes 1.2 s.
                val ringAlpha by infiniteTransition.animateFloat(
                    initialValue = 0.2f, targetValue = 0.6f,
                    animationSpec = infiniteRepeatable(tween(600), RepeatMode.Reverse), label = "ra"
                )
                // The 52 dp ring sits under the 46 dp avatar, so 3 dp of it shows on each side.
                Box(modifier = Modifier.size(52.dp).clip(CircleShape).background(DividerColor.copy(alpha = ringAlpha)))
            }
            // A blue gradient marks the current user and a purple one everyone else.
            Box(
                modifier = Modifier.size(46.dp).clip(CircleShape).background(
                    if (isCurrentUser) Brush.linearGradient(listOf(Color(0xFF1565C0), Color(0xFF0D47A1)))
                    else Brush.linearGradient(listOf(Color(0xFF4A148C), Color(0xFF1A0A2E)))
                ),
                contentAlignment = Alignment.Center
            ) {
                // With no picture URL, the avatar shows the first letter of the name in upper
                // case; an empty name leaves a blank circle.
                if (participant.pic.isNotEmpty()) {
                    AsyncImage(model = participant.pic, contentDescription = null, modifier = Modifier.fillMaxSize().clip(CircleShape))
                } else {
                    Text(text = participant.name.take(1).uppercase(), color = Color.White, fontSize = 18.sp, fontWeight = FontWeight.Bold)
                }
            }
            // The badge sits in the top-end corner and appears only for the user whose ID matches
            // the highlighted state.
            if (highlightedUserId.value == participant.userId) {
                Box(
                    modifier = Modifier.align(Alignment.TopEnd).size(18.dp).clip(CircleShape).background(Color(0xFF9C27B0)),
                    contentAlignment = Alignment.Center
                ) {
                    Icon(imageVector = Icons.Default.VolumeUp, contentDescription = null, modifier = Modifier.size(10.dp), tint = Color.White)
                }
            }
        }
        Column {
            Row(horizontalArrangement = Arrangement.spacedBy(6.dp), verticalAlignment = Alignment.CenterVertically) {
                Text(
                    text = participant.name, color = Color.White, fontSize = 15.sp, fontWeight = FontWeight.SemiBold,
                    overflow = TextOverflow.Ellipsis, maxLines = 1
                )
                if (isSpeaking) {
                    Text(text = "✋", fontSize = 13.sp)
                }
            }
            // The current user always reads "this is you", whatever the mute state; others read
            // "speaking" when unmuted and "listening" when muted.
            Text(
                text = if (isCurrentUser) "this is you" else if (!isMuted) "speaking" else "listening",
                color = if (isCurrentUser) LabelColor else if (!isMuted) DividerColor else Color(0xFF666666),
                fontSize = 12.sp
            )
        }
        // A muted participant gets a grey MicOff icon; an unmuted one gets Mic tinted with
        // DangerColor.
        Icon(
            imageVector = if (participant.muted) Icons.Default.MicOff else Icons.Default.Mic,
            contentDescription = null, modifier = Modifier.size(20.dp),
            tint = if (participant.muted) Color(0xFF555555) else DangerColor
        )
    }
}
