/*
 * Renders one promo video card: a row with a thumbnail, a title with duration and reward badges,
 * and a trailing control, plus an optional message line below. The caller owns and shares the
 * MutableState flags, and they decide which control is shown: watched, then start, then countdown,
 * then claim. Reading each state's value here makes the card recompose whenever one of them
 * changes.
 */
package app.ui

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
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
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import com.solrabex.data.PromoVideo
import com.solrabex.ui.theme.AppColors
import com.solrabex.viewmodel.MainViewModel

/**
 * The MutableState fields belong to the caller, so a write made anywhere that holds them appears
 * on this card's next recomposition.
 */
class PromoVideoCardContent(
    val videoId: String?,
    val loadingFlag: MutableState<Boolean>,
    val context: Context,
    val video: PromoVideo,
    val viewModel: MainViewModel,
    val watchedFlag: MutableState<Boolean>,
    val errorMessage: MutableState<String>,
    val isDarkTheme: Boolean,
    val pendingFlag: MutableState<Boolean>,
    val secondsLeft: MutableState<Int>
) {

    @Composable
    fun ColumnScope.Content() {
        val colors = AppColors
        Column(
            modifier = Modifier.padding(12.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(10.dp)
            ) {
                // With an id, the thumbnail is loaded asynchronously from a URL built from that id
                // and cropped into an 80 by 50 dp rounded frame. Without an id, a placeholder box
                // of the same size is shown instead.
                if (videoId != null) {
                    AsyncImage(
                        model = "https://img.youtube.com/vi/$videoId/mqdefault.jpg",
                        contentDescription = null,
                        contentScale = ContentScale.Crop,
                        modifier = Modifier.size(80.dp, 50.dp).clip(RoundedCornerShape(6.dp))
                    )
                } else {
                    Box(
                        modifier = Modifier.size(80.dp, 50.dp)
                            .clip(RoundedCornerShape(6.dp))
                            .background(Color(4281545523L)),
                        contentAlignment = Alignment.Center
                    ) {
                        Text("\ud83c\udfac", fontSize = 20.sp)
                    }
                }

                // Weight 1 gives the title column whatever row width is left after the fixed
                // thumbnail and the trailing control, so a long title is cut to one line instead
                // of pushing the control off the row.
                Column(
                    modifier = Modifier.weight(1f),
                    verticalArrangement = Arrangement.Top
                ) {
                    // An empty title falls back to the channel name; a title made only of spaces
                    // is still shown as is.
                    Text(
                        text = if (video.title.length != 0) video.title else video.channelName,
                        color = colors.text(isDarkTheme),
                        fontSize = 13.sp,
                        fontWeight = FontWeight.Bold,
                        maxLines = 1
                    )
                    Row(
                        verticalAlignment = Alignment.Top,
                        horizontalArrangement = Arrangement.spacedBy(6.dp)
                    ) {
                        // Only the exact type string "long" gets the long colours and prefix; any
                        // other value gets the short ones.
                        Box(
                            modifier = Modifier.clip(RoundedCornerShape(4.dp))
                                .background(
                                    Color(if (video.type == "long") 4279904826L else 4280949274L)
                                )
                                .padding(horizontal = 6.dp, vertical = 2.dp)
                        ) {
                            // The label is the prefix, then the seconds, then "s", so watchSeconds
                            // 30 reads as the prefix followed by 30s.
                            Text(
                                text = (if (video.type == "long") StringBuilder("\ud83c\udfac ")
                                       else StringBuilder("\u26a1 "))
                                    .append(video.watchSeconds).append('s').toString(),
                                color = if (video.type == "long") Color(4280923894L)
                                        else Color(4294929259L),
                                fontSize = 10.sp
                            )
                        }
                        Box(
                            modifier = Modifier.clip(RoundedCornerShape(4.dp))
                                .background(Color(4279904794L))
                                .padding(horizontal = 6.dp, vertical = 2.dp)
                        ) {
                            // The reward is concatenated into the label, so coinsReward 5 shows as
                            // +5 coins.
                            Text(
                                text = "+" + video.coinsReward + " coins",
                                color = Color(4294956800L),
                                fontSize = 10.sp,
                                fontWeight = FontWeight.Bold
                            )
                        }
                    }
                }

                // The checks run in order, so a watched card shows only the check mark, whatever
                // the loading and pending flags hold.
                if (watchedFlag.value) {
                    Text("\u2705", fontSize = 20.sp)
                } else if (!loadingFlag.value) {
                    // The start handler is remembered and rebuilt only when loadingFlag, context
                    // or video changes, so an ordinary recomposition reuses the same lambda.
                    val onStartClick = remember(loadingFlag, context, video) {
                        ContextActionLambda(context, video, loadingFlag, 8)
                    }
                    Button(
                        onClick = { onStartClick() },
                        shape = RoundedCornerShape(8.dp),
                        colors = ButtonDefaults.buttonColors(containerColor = Color(4294901760L)),
                        contentPadding = PaddingValues(horizontal = 10.dp, vertical = 6.dp),
                        content = ComposableLambdas.startButtonContent
                    )
                } else if (!pendingFlag.value) {
                    // Shown while loading but not pending: a 44dp ring filled to the remaining
                    // share of watch time, with the seconds count drawn in its centre.
                    Box(
                        modifier = Modifier.size(44.dp),
                        contentAlignment = Alignment.Center
                    ) {
                        // Float division keeps the fraction: secondsLeft 12 with watchSeconds 30
                        // fills the ring to 0.4, and the ring shrinks as secondsLeft falls.
                        val progress = secondsLeft.value.toFloat() / video.watchSeconds
                        CircularProgressIndicator(
                            progress = progress,
                            modifier = Modifier.size(44.dp),
                            color = Color(4294901760L),
                            strokeWidth = 3.dp,
                            trackColor = colors.cardAlt(isDarkTheme)
                        )
                        Text(
                            text = secondsLeft.value.toString(),
                            color = colors.text(isDarkTheme),
                            fontSize = 11.sp,
                            fontWeight = FontWeight.Bold
                        )
                    }
                } else {
                    // This branch is reached only when loading and pending are both true. The
                    // claim handler is remembered, keyed on the view model, the video and the
                    // watched and error states it receives.
                    val onActionClick = remember(viewModel, video, watchedFlag, errorMessage) {
                        PromoClaimAction(viewModel, video, watchedFlag, errorMessage)
                    }
                    Button(
                        onClick = onActionClick,
                        shape = RoundedCornerShape(8.dp),
                        colors = ButtonDefaults.buttonColors(containerColor = Color(4283215696L)),
                        contentPadding = PaddingValues(horizontal = 10.dp, vertical = 6.dp),
                        content = ComposeSectionRenderer(2, video)
                    )
                }
            }

            // The message line appears only for a non-empty message; text containing a plus sign
            // gets the first colour, anything else the second.
            if (errorMessage.value.length > 0) {
                Text(
                    text = errorMessage.value,
                    color = if (errorMessage.value.contains("+")) Color(4283215696L)
                            else Color(4294929259L),
                    fontSize = 12.sp
                )
            }
        }
    }
}
