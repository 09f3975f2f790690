/*
 * Builds small Compose pieces for a social and games screen: three tab labels with count badges, a
 * status icon, a bottom sheet listing upcoming games, an entry button that opens it, and a
 * referral hint. Each piece reads its Compose State during composition, so it redraws when that
 * state changes. Opening and closing the games sheet runs through one shared
 * MutableState<Boolean>: GamesEntry sets it to true, and GameHubHeader sets it back to false. The
 * private factory functions return lambdas that write pointer drag amounts or messages into a
 * MutableState. Those drag amounts are first added to the current offset and then clamped.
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
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Block
import androidx.compose.material.icons.filled.CallReceived
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.Send
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.solrabex.ui.theme.AppColors
import kotlin.ranges.coerceAtMost
import kotlin.ranges.coerceIn

/**
 * Draws the sent-requests tab label: an icon, the title, and a circular badge with the list size
 * that appears only when the list has items, so an empty list shows no badge instead of "0".
 */
@Composable
fun SentRequestsTab(sentRequests: State<List<*>>) {
    Row(
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(Icons.Default.Send, null, modifier = Modifier.size(16.dp), tint = Color(0xFF4CAF50))
        Text("Sent Requests", color = primaryTextColor(), fontSize = 14.sp)
        // Reading sentRequests.value here subscribes this composable to the state, so the badge
        // appears or disappears as items are added or removed.
        if (sentRequests.value.isNotEmpty()) {
            // Count badge
            Box(
                modifier = Modifier.size(18.dp).clip(CircleShape).background(AccentColor),
                contentAlignment = Alignment.Center
            ) {
                // The size is printed as is, so 3 pending requests show "3"; nothing caps large
                // counts, which must fit the 18.dp circle at 9.sp.
                Text(sentRequests.value.size.toString(), color = Color.White, fontSize = 9.sp)
            }
        }
    }
}

/**
 * Same layout as SentRequestsTab, with a different icon and tint; the badge uses the same
 * AccentColor background.
 */
@Composable
fun ReceivedRequestsTab(receivedRequests: State<List<*>>) {
    Row(
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(Icons.Default.CallReceived, null, modifier = Modifier.size(16.dp), tint = AccentColor)
        Text("Received Requests", color = primaryTextColor(), fontSize = 14.sp)
        if (receivedRequests.value.isNotEmpty()) {
            // Count badge
            Box(
                modifier = Modifier.size(18.dp).clip(CircleShape).background(AccentColor),
                contentAlignment = Alignment.Center
            ) {
                Text(receivedRequests.value.size.toString(), color = Color.White, fontSize = 9.sp)
            }
        }
    }
}

/**
 * Same layout as the other tabs, but its badge background is a fixed color instead of AccentColor,
 * which sets it apart from the request counts.
 */
@Composable
fun BlockedUsersTab(blockedUsers: State<List<*>>) {
    Row(
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(Icons.Default.Block, null, modifier = Modifier.size(16.dp), tint = Color(0xFFFF6B6B))
        Text("Blocked Users", color = primaryTextColor(), fontSize = 14.sp)
        if (blockedUsers.value.isNotEmpty()) {
            // Count badge
            Box(
                modifier = Modifier.size(18.dp).clip(CircleShape).background(Color(0xFF444444)),
                contentAlignment = Alignment.Center
            ) {
                Text(blockedUsers.value.size.toString(), color = Color.White, fontSize = 9.sp)
            }
        }
    }
}

/**
 * Shows a check icon whose tint depends only on active.value: one fixed color when true, and the
 * inactiveIconColor() result when false.
 */
@Composable
private fun StatusIcon(active: State<Boolean>) {
    Icon(
        Icons.Default.CheckCircle,
        null,
        modifier = Modifier.size(20.dp),
        tint = if (active.value) Color(0xFF4CAF50) else inactiveIconColor()
    )
}

// Keeps the drag offset between -200 and 0
private fun sheetDragHandler(dragOffset: MutableState<Float>): (PointerInputChange, Float) -> Unit =
    { change, dragAmount ->
        change.consume()
        dragOffset.value = (dragOffset.value + dragAmount).coerceIn(-200f, 0f)
    }

/**
 * The Boolean argument is ignored, and only the message text is kept; each call overwrites the
 * previous message.
 */
private fun messageHandler(message: MutableState<String>): (Boolean, String) -> Unit =
    { _, msg ->
        message.value = msg
    }

// Vertical pull, capped at 20
private fun pullDragHandler(pullOffset: MutableState<Float>): (PointerInputChange, Offset) -> Unit =
    { change, dragAmount ->
        change.consume()
        pullOffset.value = (pullOffset.value + dragAmount.y).coerceAtMost(20f)
    }

/**
 * Draws a full-screen dimmed overlay with a sheet anchored to the bottom that lists games marked
 * "SOON". Tapping the dimmed area or the close button sets showGames to false, which hides the
 * sheet when its caller checks that flag.
 */
@Composable
fun GameHubHeader(showGames: MutableState<Boolean>) {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.Black.copy(alpha = 0.6f))
            .clickable { showGames.value = false },
        contentAlignment = Alignment.BottomCenter
    ) {
        // clip comes before background so the fill follows the rounded top corners.
        // navigationBarsPadding comes last, so it adds to the 20.dp padding and keeps the content
        // above the system navigation bar.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(topStart = 24.dp, topEnd = 24.dp))
                .background(Color(0xFF0D0D1A))
                .padding(20.dp)
                .clickable(enabled = false) { }
                .navigationBarsPadding()
        ) {
            // SpaceBetween pushes the title group to the left edge and the close button to the
            // right edge.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Row(
                    horizontalArrangement = Arrangement.spacedBy(10.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text("🎮", fontSize = 22.sp)
                    Column {
                        Text("Games", color = Color.White, fontSize = 18.sp, fontWeight = FontWeight.Bold)
                        Text("Coins jeeto, dosto ko harao!", color = Color(0xFF888888), fontSize = 12.sp)
                    }
                }
                // Close
                Box(
                    modifier = Modifier
                        .size(32.dp)
                        .clip(CircleShape)
                        .background(Color(0xFF1A1A2E))
                        .clickable { showGames.value = false },
                    contentAlignment = Alignment.Center
                ) {
                    Text("✕", color = Color(0xFF888888), fontSize = 14.sp)
                }
            }
            // Separates the header row from the first game card.
            Spacer(modifier = Modifier.height(16.dp))

            // Game cards data
            val games = listOf(
                Triple("🎲", "Ludo", "2-4 players • P2P • 50🪙 per player"),
                Triple("🃏", "Teen Patti", "3 cards • P2P • 50🪙 entry"),
                Triple("♟️", "Chess", "1v1 • Strategy • 50🪙 entry"),
                Triple("🎴", "Andar Bahar", "Card game • Choose side • 10🪙+"),
                Triple("🎰", "Satta Matka", "Rolling dice • Pick number • 5x coins"),
            )

            // Each Triple is split into emoji, name and description, in that order. Changing the
            // field order in the list above would put text in the wrong slots.
            games.forEach { (emoji, name, desc) ->
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clip(RoundedCornerShape(14.dp))
                        .background(Color(0xFF1A1A2E))
                        .padding(14.dp)
                ) {
                    Row(
                        horizontalArrangement = Arrangement.spacedBy(12.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Text(emoji, fontSize = 36.sp)
                        // weight(1f) lets the text column take all leftover width, which pushes
                        // the SOON tag to the right end of the card whatever the name length.
                        Column(modifier = Modifier.weight(1f)) {
                            Text(name, color = Color(0xFF555555), fontSize = 15.sp, fontWeight = FontWeight.Bold)
                            Text(desc, color = Color(0xFF3A3A4A), fontSize = 11.sp)
                        }
                        // The cards have no click handler, and every entry carries this tag, so
                        // the list only shows information.
                        Box(
                            modifier = Modifier
                                .clip(RoundedCornerShape(8.dp))
                                .background(Color(0xFF222233))
                                .padding(horizontal = 10.dp, vertical = 4.dp)
                        ) {
                            Text("SOON", color = Color(0xFF555566), fontSize = 10.sp, fontWeight = FontWeight.Bold)
                        }
                    }
                }
                // The gap follows every card, including the last, so the sheet ends with 8.dp of
                // extra space below the final entry.
                Spacer(modifier = Modifier.height(8.dp))
            }
        }
    }
}

/**
 * Only sets showGames to true; it depends on GameHubHeader, or whatever code observes the same
 * state, to show the sheet and later reset the flag.
 */
@Composable
fun GamesEntry(showGames: MutableState<Boolean>) {
    GamesButton(onClick = { showGames.value = true })
}

/**
 * The text color comes from AppColors.textSecondary, called with the current isDarkMode value, so
 * the hint recolors when the theme state flips.
 */
@Composable
fun ReferralHint(isDarkMode: State<Boolean>) {
    Text("Referral code daalo", color = AppColors.textSecondary(isDarkMode.value))
}
