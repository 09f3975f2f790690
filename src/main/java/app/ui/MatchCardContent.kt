/*
 * Builds the content of a match card as a ColumnScope lambda: a round channel avatar, then a
 * badge, name and coin reward, then an action slot at the end. The action slot is driven by
 * MutableState values owned by the caller. As channelOpened, countdownFinished and subscribed
 * change, the card moves from a chat button to a countdown ring to a confirm button. Those state
 * objects are passed into the click handlers, and the joined and canJoin flags take precedence
 * over all three.
 */
package app.ui

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import com.solrabex.data.MatchData
import com.solrabex.ui.theme.AppColors
import com.solrabex.viewmodel.MainViewModel

fun MatchCardContent(
    match: MatchData,
    joined: Boolean,
    canJoin: Boolean,
    isDark: Boolean,
    channelOpened: MutableState<Boolean>,
    context: Context,
    subscribed: MutableState<Boolean>,
    mVm: MainViewModel,
    onJoin: () -> Unit,
    countdownFinished: MutableState<Boolean>,
    countdown: MutableState<Int>,
): @Composable ColumnScope.() -> Unit = {
    Row(
        modifier = Modifier.padding(12.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Channel avatar
        AsyncImage(
            model = match.profilePic,
            contentDescription = null,
            modifier = Modifier.size(48.dp).clip(CircleShape),
        )

        // Info
        Column(
            modifier = Modifier.weight(1f),
        ) {
            // cardType selects the badge text and color; any other value yields an empty label,
            // which the check below hides.
            val (bLabel, bColor) = when (match.cardType) {
                "online" -> "🟢 Online Now" to Color(0xFF4CAF50)
                "p2p"    -> "🔄 P2P Match"  to Color(0xFF29B6F6)
                "owner"  -> "⭐ Featured"    to Color(0xFFFFD700)
                else     -> "" to Color.Transparent
            }
            if (bLabel.isNotEmpty()) {
                Text(bLabel, color = bColor, fontSize = 10.sp, fontWeight = FontWeight.Bold)
            }
            // The name turns green once joined and is cut to one line.
            Text(match.channelName,
                color = if (joined) Color(0xFF4CAF50) else AppColors.text(isDark),
                fontSize = 14.sp, fontWeight = FontWeight.Bold, maxLines = 1)
            // The reward is plural only above 1: a reward of 1 reads "+1 coin", 5 reads "+5
            // coins", and 0 reads "+0 coin".
            Text("+${match.coinsReward} coin${if (match.coinsReward > 1) "s" else ""}",
                color = Color(0xFFFFD700), fontSize = 12.sp)
        }

        // Action button
        when {
            // joined is checked first, so a joined card shows Done even when canJoin is false;
            // only unjoined cards can show the lock.
            joined -> Text("✅ Done", color = Color(0xFF4CAF50), fontSize = 12.sp,
                fontWeight = FontWeight.Bold)
            !canJoin -> Text("🔒 Wait", color = AppColors.textSecondary(isDark),
                fontSize = 12.sp)
            else -> {
                when {
                    // The inner order matters. subscribed wins over every other state; next, an
                    // unopened channel shows the chat button; next, an unfinished countdown shows
                    // the ring; only after both does the confirm button appear.
                    subscribed.value -> {
                        Text("✅ Done", color = Color(0xFF4CAF50), fontSize = 12.sp)
                    }
                    !channelOpened.value -> {
                        Button(
                            onClick = remember(channelOpened, context, match) {
                                // Remembered with the state, context and match as keys, so the
                                // same handler instance is reused across recompositions of this
                                // card.
                                MatchCardClickAction(context, match, channelOpened, 0)
                            },
                            shape = RoundedCornerShape(8.dp),
                            colors = ButtonDefaults.buttonColors(containerColor = Color(0xFFFF0000)),
                            contentPadding = PaddingValues(horizontal = 12.dp, vertical = 6.dp),
                        ) {
                            Text("💬 Chat", fontSize = 12.sp, fontWeight = FontWeight.Bold)
                        }
                    }
                    !countdownFinished.value -> {
                        // Countdown ring filling over 30 steps, with the remaining value in the middle
                        Box(
                            modifier = Modifier.size(48.dp),
                            contentAlignment = Alignment.Center,
                        ) {
                            // Progress is the countdown value divided by 30, so 30 draws a full
                            // ring, 15 draws half, and 0 leaves an empty track.
                            CircularProgressIndicator(
                                progress = countdown.value / 30f,
                                modifier = Modifier.size(48.dp),
                                color = Color(0xFFFF0000),
                                strokeWidth = 3.dp,
                                trackColor = AppColors.cardAlt(isDark),
                                strokeCap = StrokeCap.Butt,
                            )
                            // The number in the middle is the raw countdown value, independent of
                            // the ring's scale.
                            Text(countdown.value.toString(), color = AppColors.text(isDark),
                                fontSize = 13.sp, fontWeight = FontWeight.Bold)
                        }
                    }
                    else -> {
                        Button(
                            onClick = remember(subscribed, mVm, match, onJoin) {
                                // The handler receives the view model, the match, the join
                                // callback and the subscribed state, and is rebuilt only when one
                                // of those keys changes.
                                ViewModelClickAction(11, mVm, match, onJoin, subscribed)
                            },
                            shape = RoundedCornerShape(8.dp),
                            colors = ButtonDefaults.buttonColors(containerColor = Color(0xFF4CAF50)),
                            contentPadding = PaddingValues(horizontal = 12.dp, vertical = 6.dp),
                        ) {
                            Text("✅ Subbed", fontSize = 11.sp, fontWeight = FontWeight.Bold)
                        }
                    }
                }
            }
        }
    }
}
