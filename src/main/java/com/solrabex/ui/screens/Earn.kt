package com.solrabex.ui.screens

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.unit.dp
import app.ui.ChatListContent
import app.ui.RequestListContent
import app.ui.RewardSectionContent
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.sp
import app.ui.MatchCardContent
import app.ui.PromoVideoCardContent
import com.solrabex.data.MatchData
import com.solrabex.data.PromoVideo
import com.solrabex.ui.theme.AppColors
import com.solrabex.ui.theme.isDarkTheme
import com.solrabex.viewmodel.MainViewModel
import kotlinx.coroutines.delay

/** The earn tab: the channel cards to subscribe to, and the promoted videos to watch, each for coins. */
@Composable
fun ChatSheetScreen(vm: MainViewModel) {
    val cards by vm.channelCards.collectAsState()
    val videos by vm.promoVideos.collectAsState()
    TabColumn {
        for (match in cards) key(match.matchId) { ChannelCard(vm, match) }
        for (video in videos) key(video._id) { PromoVideoCard(vm, video) }
    }
}

@Composable
private fun PromoVideoCard(vm: MainViewModel, video: PromoVideo) {
    val context = LocalContext.current
    val started = remember { mutableStateOf(false) }
    val watched = remember { mutableStateOf(false) }
    val message = remember { mutableStateOf("") }
    val timeUp = remember { mutableStateOf(false) }
    val secondsLeft = remember { mutableStateOf(video.watchSeconds) }
    // The watch timer, from the tap on start until the claim button shows.
    LaunchedEffect(started.value) {
        if (started.value) {
            while (secondsLeft.value > 0) { delay(1000); secondsLeft.value-- }
            timeUp.value = true
        }
    }
    Card(Modifier.fillMaxWidth(), colors = CardDefaults.cardColors(containerColor = AppColors.card())) {
        with(PromoVideoCardContent(videoId(video.youtubeUrl), started, context, video, vm, watched, message, isDarkTheme().value, timeUp, secondsLeft)) {
            Content()
        }
    }
}

// The id in a watch, youtu.be or shorts link; null when the link has none.
private fun videoId(url: String): String? = Regex("(?:v=|youtu\\.be/|shorts/)([\\w-]+)").find(url)?.groupValues?.get(1)

@Composable
private fun ChannelCard(vm: MainViewModel, match: MatchData) {
    val context = LocalContext.current
    val channelOpened = remember { mutableStateOf(false) }
    val subscribed = remember { mutableStateOf(false) }
    val countdownFinished = remember { mutableStateOf(false) }
    val countdown = remember { mutableStateOf(30) }
    // The 30 seconds between opening the channel and confirming.
    LaunchedEffect(channelOpened.value) {
        if (channelOpened.value) {
            while (countdown.value > 0) { delay(1000); countdown.value-- }
            countdownFinished.value = true
        }
    }
    Card(Modifier.fillMaxWidth(), colors = CardDefaults.cardColors(containerColor = AppColors.card())) {
        Body(
            MatchCardContent(
                match, subscribed.value, true, isDarkTheme().value, channelOpened, context, subscribed, vm,
                { vm.loadChannelCards() }, countdownFinished, countdown
            )
        )
    }
}

/**
 * The promote tab: coins into subscribers, then the boost page (ChatListContent): the coins, the four
 * tiers, the confirmation, the result and the boosted channels.
 */
@Composable
fun ChatReplyScreen(vm: MainViewModel) {
    val profile by vm.profile.collectAsState()
    val channels by vm.boostedChannels.collectAsState()
    var message by remember { mutableStateOf("") }
    val result = remember { mutableStateOf("") }
    val success = remember { mutableStateOf(false) }
    val coins = remember { mutableStateOf(0) }
    val confirmed = remember { mutableStateOf(false) }
    val picked = remember { mutableStateOf("") }
    val busy = remember { mutableStateOf(false) }
    val boosted = remember { mutableStateOf<List<*>>(emptyList<Any>()) }
    LaunchedEffect(profile) { coins.value = profile?.coins ?: 0 }
    LaunchedEffect(channels) { boosted.value = channels }
    val scope = rememberCoroutineScope()
    // "Boost" in the confirmation: the picked tier's duration goes to the server; the result shows above the tiers.
    LaunchedEffect(confirmed.value) {
        if (confirmed.value) {
            @Suppress("UNCHECKED_CAST")
            val onResult = RequestListContent(success as MutableState<Any?>, result as MutableState<Any?>, 2)
            vm.boostChannel(picked.value) { ok, msg -> onResult(ok, msg, 0) }
            picked.value = ""
            confirmed.value = false
        }
    }
    // The confirmation of the picked tier; "Boost" confirms it.
    if (picked.value.isNotEmpty() && !confirmed.value) {
        AlertDialog(
            onDismissRequest = { picked.value = "" },
            confirmButton = { TextButton(onClick = { confirmed.value = true }) { Text("⚡ Boost") } },
            dismissButton = { TextButton(onClick = { picked.value = "" }) { RewardSectionContent(AppColors.text(), 4)(null) } },
            title = { Text("Channel Boost") },
            text = { Text(picked.value) }
        )
    }
    LazyColumn(
        Modifier.fillMaxSize().background(AppColors.bg()).padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        item {
            SectionCard {
                CardTitle("🚀 Use Coins → Get Subscribers")
                CardText("${profile?.coins ?: 0} Coins")
                for ((coins, subs) in listOf(1000 to 100, 5000 to 500, 10000 to 1500)) {
                    TextButton(onClick = { message = "Processing..."; vm.buySubscribers(coins) { _, msg -> message = msg } }) {
                        Text("$coins coins → $subs subscribers", color = AppColors.text(), fontSize = 14.sp)
                    }
                }
                ResultText(message)
            }
        }
        ChatListContent(result, success, AppColors.card().value.toLong(), coins, AppColors.text().value.toLong(),
            AppColors.textSecondary().value.toLong(), confirmed, picked, scope, "", busy, boosted).invoke(this)
    }
}
