/*
 * The home tab, stacked in one scrolling column: profile, daily bonus and streak, daily tasks, the
 * sub-for-sub queue, buying coins, the games entry and community chat. It collects profile,
 * streak, daily tasks and queue state from MainViewModel, loads the profile on entry and reloads
 * the streak after a successful bonus claim. Tasks load only when their list is opened. The games
 * sheet is drawn over the whole tab in the same Box, after the column, so it covers it.
 */
package com.solrabex.ui.screens

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.ButtonContentLambda
import app.ui.DailyTaskCard
import app.ui.GameHubHeader
import app.ui.GamesEntry
import app.ui.MatchedStateCard
import app.ui.ProfileCardContent
import app.ui.RewardCardContent
import app.ui.RewardSectionContent
import app.ui.StreakSectionRenderer
import com.solrabex.data.UserProfile
import com.solrabex.ui.theme.AppColors
import com.solrabex.ui.theme.isDarkTheme
import com.solrabex.viewmodel.MainViewModel
import com.solrabex.viewmodel.QueueState

/**
 * The home tab: the profile and its subscriber stats, the daily bonus, the streak and its milestones, the daily
 * tasks, the sub-for-sub queue and its match, "💰 Buy Coins" ([onBuyCoins]), the games sheet and the community chat
 * ([onCommunity]).
 */
@Composable
fun HomeScreen(vm: MainViewModel, onCommunity: () -> Unit, onBuyCoins: () -> Unit) {
    val profile by vm.profile.collectAsState()
    val streak by vm.streak.collectAsState()
    val tasks by vm.dailyTasks.collectAsState()
    val queue by vm.queueState.collectAsState()
    var bonusMessage by remember { mutableStateOf("") }
    var taskMessage by remember { mutableStateOf("") }
    var showTasks by remember { mutableStateOf(false) }
    val streakState = remember { mutableStateOf<Any?>(null) }
    // The streak is copied into a MutableState<Any?> because the streak renderers and
    // RewardCardContent take it in that form.
    LaunchedEffect(streak) { streakState.value = streak }
    val showGames = remember { mutableStateOf(false) }
    // Runs once per entry into composition, so each return to the tab reloads the profile.
    LaunchedEffect(Unit) { vm.loadProfile() }
    Box(Modifier.fillMaxSize()) {
        TabColumn {
            // Before the profile loads, an empty one: the cards below keep their place.
            BodyCard(ProfileCardContent(profile ?: UserProfile("", ""), AppColors.text().value.toLong()))
            // The streak, the bonus button, the daily coins beside the best streak and the bonus
            // result share one card.
            SectionCard {
                StreakSectionRenderer(AppColors.Accent, streakState, 2)()
                // The message is shown whatever the outcome; only a successful claim reloads the
                // streak so the streak section updates.
                Button(
                    onClick = { vm.claimDailyBonus { ok, msg -> bonusMessage = msg; if (ok) vm.loadStreak() } },
                    modifier = Modifier.fillMaxWidth(),
                    colors = ButtonDefaults.buttonColors(containerColor = Color(0xFF0D2A3A))
                ) { Label(ButtonContentLambda(17)) }
                // "+2 Daily Coins" beside the best streak
                Row {
                    Box(Modifier.weight(1f)) { RewardSectionContent(AppColors.text(), 9)(null) }
                    Box(Modifier.weight(1f)) { StreakSectionRenderer(AppColors.Accent, streakState, 3)() }
                }
                ResultText(bonusMessage)
            }
            BodyCard(RewardCardContent(AppColors.text().value.toLong(), streakState, AppColors.textSecondary().value.toLong()))
            // Each tap toggles the list and reloads the tasks, closing it included.
            OutlinedButton(onClick = { showTasks = !showTasks; vm.loadDailyTasks() }, modifier = Modifier.fillMaxWidth()) { Label(ButtonContentLambda(18)) }
            if (showTasks) {
                for (task in tasks) {
                    Card(Modifier.fillMaxWidth(), colors = CardDefaults.cardColors(containerColor = AppColors.card())) {
                        // target is raised to at least 1 so a 0 target does not divide by zero,
                        // and the result is clamped to 0..1: 3 of 5 gives 0.6, 7 of 5 gives 1.0, 2
                        // of 0 gives 1.0.
                        val fraction = (task.progress.toFloat() / task.targetCount.coerceAtLeast(1)).coerceIn(0f, 1f)
                        // The claim's success flag is ignored; only its message is shown under the
                        // task list.
                        val onClaim = { vm.claimTask(task._id) { _, msg -> taskMessage = msg } }
                        Body(DailyTaskCard(task, onClaim, AppColors.text().value.toLong(), AppColors.textSecondary().value.toLong(), fraction))
                    }
                }
                ResultText(taskMessage)
            }
            // The flow value is held in q so the Matched branch can smart-cast it and pass it to
            // MatchedStateCard.
            when (val q = queue) {
                is QueueState.Matched -> MatchedStateCard(q, vm, isDarkTheme().value)
                // While waiting in the queue the only action is leaving it.
                QueueState.Waiting -> SectionCard {
                    OutlinedButton(onClick = { vm.leaveQueue() }, modifier = Modifier.fillMaxWidth()) { RewardSectionContent(AppColors.text(), 5)(this) }
                }
                // When idle, a button joins the queue through the view model.
                QueueState.Idle -> SectionCard {
                    Button(onClick = { vm.joinQueue() }, modifier = Modifier.fillMaxWidth(), contentPadding = PaddingValues()) { Label(ButtonContentLambda(10)) }
                }
            }
            // Drawn only once the profile has loaded, unlike the card at the top, which uses an
            // empty profile until then.
            profile?.let { BodyCard(ProfileCardContent(AppColors.text().value.toLong(), it)) }
            Button(onClick = onBuyCoins, modifier = Modifier.fillMaxWidth(), colors = ButtonDefaults.buttonColors(containerColor = AppColors.card())) {
                Label(ButtonContentLambda(19))
            }
            // GamesEntry gets the flag that shows the games sheet drawn at the end of this Box.
            GamesEntry(showGames)
            SectionCard {
                // The whole full-width text takes the tap and opens the community chat.
                Text("💬 Chat", color = AppColors.text(), fontSize = 16.sp, modifier = Modifier.fillMaxWidth().clickable(onClick = onCommunity))
            }
        }
        // The games sheet, over the whole tab
        if (showGames.value) GameHubHeader(showGames)
    }
}

/** A present card body (ProfileCardContent, …) on a card of its own. */
@Composable
fun BodyCard(body: Any) {
    // A full-width, 16 dp rounded card on the theme's card colour, with the body drawn inside its
    // column.
    Card(Modifier.fillMaxWidth(), shape = RoundedCornerShape(16.dp), colors = CardDefaults.cardColors(containerColor = AppColors.card())) { Body(body) }
}
