/*
 * A composable card for a matched queue entry. It shows a header, a circular profile picture, the
 * channel name and the coin reward, followed by buttons. highlighted picks between the dark and
 * light background colors. partnerConfirmed adds a confirmation card. expandedState sets the main
 * button's color and whether the accept button appears, and it is also handed to that button's
 * click action and content. Any change those make to it therefore shows on the next recomposition.
 */
package app.ui

import android.content.Context
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import com.solrabex.data.MatchData
import com.solrabex.ui.theme.AppColors
import com.solrabex.viewmodel.MainViewModel
import com.solrabex.viewmodel.QueueState

@Composable
fun ColumnScope.MatchCard(
    matchData: MatchData,
    nameColor: Color,
    matched: QueueState.Matched,
    highlighted: Boolean,
    context: Context,
    viewModel: MainViewModel,
    expandedState: MutableState<Boolean>,
    accentColor: Color
) {
    Column(
        modifier = Modifier.padding(20.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text("Match Mila!", color = Color(0xFFFF0000), fontSize = 20.sp, fontWeight = FontWeight.Bold)

        AsyncImage(
            model = matchData.profilePic, contentDescription = null,
            modifier = Modifier.size(72.dp).clip(CircleShape)
        )

        Text(matchData.channelName, color = nameColor, fontSize = 16.sp, fontWeight = FontWeight.Bold)

        // Adds the plural s only when the reward is above 1. A reward of 1 reads "+1 Coin" and 3
        // reads "+3 Coins"; zero or negative rewards also stay singular.
        Text(
            "+${matchData.coinsReward} Coin${if (matchData.coinsReward > 1) "s" else ""} milenge",
            color = Color(0xFFFFD700), fontSize = 13.sp, fontWeight = FontWeight.Bold
        )

        if (matched.partnerConfirmed) {
            // highlighted picks the dark green background; otherwise the light green one is used.
            val confirmColors = PaddingFactory.cardColors(if (highlighted) Color(0xFF1A2A1A) else Color(0xFFE8F5E9))
            Cards.card(
                modifier = Modifier.fillMaxWidth(), shape = RoundedCornerShape(8.dp), colors = confirmColors,
                content = ComposableLambdas.rememberLambda(1530285761, MatchDataContent(matchData, 1))
            )
        }

        val expandedColors = ButtonColorDefaults.colors(
            if (expandedState.value) AppColors.cardAlt(highlighted) else Color(0xFFFF0000)
        )
        // The handler is remembered per context and match, so a new match builds a fresh action
        // while recompositions with the same pair reuse it.
        PaddingFactory.button(
            onClick = remember(context, matchData) { ContextMatchAction(context, matchData, expandedState, 1) },
            modifier = Modifier.fillMaxWidth(), shape = RoundedCornerShape(12.dp),
            colors = expandedColors,
            content = ComposableLambdas.rememberLambda(120638436, ColorStateContent(nameColor, expandedState, 0))
        )

        // The accept button exists only while expandedState is true, and its handler is remembered
        // per viewModel and match.
        if (expandedState.value) {
            val acceptColors = ButtonColorDefaults.colors(Color(0xFF4CAF50))
            PaddingFactory.button(
                onClick = remember(viewModel, matchData) { PairAction(15, viewModel, matchData) },
                modifier = Modifier.fillMaxWidth(), shape = RoundedCornerShape(12.dp),
                colors = acceptColors,
                content = CardLambdaSingletons.buttonContent
            )
        }

        PaddingFactory.textButton(
            onClick = remember(viewModel) { SingleArgAction(viewModel, 6) },
            content = ComposableLambdas.rememberLambda(-1442270799, ColorContent(accentColor, 7))
        )
    }
}
