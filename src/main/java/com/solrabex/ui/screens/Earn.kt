/*
 * The earn and promote tabs. ChatSheetScreen loads the channel cards when it enters composition
 * and stacks a watch card, a referral card, one card per channel and one per promoted video from
 * the view model's flows; each card keeps its own countdown in remembered state, ticked once a
 * second by a LaunchedEffect keyed on a start flag. ChatReplyScreen copies the profile, boost
 * status and boosted channels into local MutableStates that the app.ui content objects read and
 * write, and starts a boost when the confirmation flag becomes true. videoTypes feeds both the
 * watch picker and the video order card.
 */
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
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.sp
import app.ui.MatchCardContent
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontWeight
import app.ui.ActionLambda
import app.ui.ButtonComposable
import app.ui.ButtonContentLambda
import app.ui.ChatCallbackAction
import app.ui.CoinPlanContent
import app.ui.ComposeLambdaSwitch
import app.ui.RecordingStateAction
import app.ui.ReferralLoader
import app.ui.RewardCardContent
import app.ui.StreakSectionRenderer
import app.ui.VideoType
import app.ui.ViewModelActionCallback
import app.ui.WatchOption
import com.solrabex.data.UserProfile
import app.ui.PromoVideoCardContent
import com.solrabex.data.MatchData
import com.solrabex.data.PromoVideo
import com.solrabex.ui.theme.AppColors
import com.solrabex.ui.theme.isDarkTheme
import com.solrabex.viewmodel.MainViewModel
import kotlinx.coroutines.delay

/**
 * The earn tab: videos watched for coins, friends invited, the channel cards to subscribe to, and the promoted
 * videos to watch, each for coins.
 */
@Composable
fun ChatSheetScreen(vm: MainViewModel) {
    val cards by vm.channelCards.collectAsState()
    val videos by vm.promoVideos.collectAsState()
    // Runs each time the tab enters composition, so coming back to the tab reloads the channel
    // cards.
    LaunchedEffect(Unit) { vm.loadChannelCards() }
    TabColumn {
        WatchCard(vm)
        ReferralCard(vm)
        // key ties each card's remembered state (opened flag, countdown) to its match id, so after
        // a reload a running countdown stays with its own channel instead of moving to whatever
        // now sits at that position.
        for (match in cards) key(match.matchId) { ChannelCard(vm, match) }
        // Keyed by video id for the same reason: a video's timer and claim state follow the video
        // when the list changes.
        for (video in videos) key(video._id) { PromoVideoCard(vm, video) }
    }
}

// The kinds of video, to watch for coins and to promote: watch seconds, the watcher's coins, watchers, cost. The
// server pays a promoted video's watcher 2 coins (30 s) or 3 (60 s, a label with "long").
private val videoTypes = listOf(
    VideoType("Short", "⚡", 30, 2, 25, 50),
    VideoType("Long", "🎬", 60, 3, 25, 75)
)

/** Watch a video for coins: a kind ("Watch"), "▶ Watch Now" counts its seconds, then the reward; "Watch More" again. */
@Composable
private fun WatchCard(vm: MainViewModel) {
    // option null means no kind is picked; status holds the result message, "" when there is none.
    val option = remember { mutableStateOf<Any?>(null) }
    val status = remember { mutableStateOf<Any?>("") }
    val watching = remember { mutableStateOf(false) }
    val secondsLeft = remember { mutableStateOf(0) }
    // Keyed on watching: the loop starts when it turns true and, because the key changes when it
    // turns false, a finished count is not restarted.
    LaunchedEffect(watching.value) {
        if (watching.value) {
            // For the short kind secondsLeft starts at 30 and reaches 0 after about 30 one-second
            // ticks.
            while (secondsLeft.value > 0) { delay(1000); secondsLeft.value-- }
            // watching is cleared before the reward call, so the card leaves the countdown branch;
            // ActionLambda then gets the view model, the picked option and the status state.
            watching.value = false
            ActionLambda(vm, option, status, 10).invoke()
        }
    }
    // status is typed Any? but must hold a String; anything else stored there makes this cast
    // throw.
    val message = status.value as String
    SectionCard {
        // The branches in order: nothing picked and no message shows the kind picker; a message
        // with no option shows a button that clears it; a running count shows the seconds left; a
        // picked option not yet running shows the start button.
        when {
            option.value == null && message.isEmpty() -> Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                for (type in videoTypes) {
                    Card(Modifier.weight(1f), colors = CardDefaults.cardColors(containerColor = AppColors.cardAlt())) {
                        // E.g. "30s • +2 coins" for the short kind, "60s • +3 coins" for the long
                        // one.
                        val subtitle = "${type.maxSeconds}s • +${type.coinsPerWatch} coins"
                        Body(ButtonComposable(2, "${type.emoji} ${type.label}", subtitle, isDarkTheme().value))
                        // Picking the long kind stores WatchOption(3) and sets secondsLeft to 60;
                        // the count does not start until the start button sets watching.
                        TextButton(
                            onClick = { option.value = WatchOption(type.coinsPerWatch); secondsLeft.value = type.maxSeconds },
                            modifier = Modifier.align(Alignment.CenterHorizontally)
                        ) { ComposeLambdaSwitch(26).invoke(this, currentComposer, 0) }
                    }
                }
            }
            // Clearing the message while no option is picked brings back the kind picker.
            option.value == null -> Button(onClick = { status.value = "" }, Modifier.fillMaxWidth()) {
                ComposeLambdaSwitch(24).invoke(this, currentComposer, 0)
            }
            // Shows the remaining time, e.g. "12s", recomposing each second as secondsLeft
            // changes.
            watching.value -> CardTitle("${secondsLeft.value}s")
            else -> OutlinedButton(onClick = { status.value = ""; watching.value = true }, Modifier.fillMaxWidth()) {
                ComposeLambdaSwitch(25).invoke(this, currentComposer, 0)
            }
        }
        ResultText(message)
    }
}

/** Invite friends: the offer, my code ("Copy Code") and my link ("Share 📤"), which ReferralLoader loads. */
@Composable
private fun ReferralCard(vm: MainViewModel) {
    // Null until the referral has loaded; the code and buttons appear only once it is set.
    val referral by vm.referral.collectAsState()
    val failed = remember { mutableStateOf(false) }
    val copied = remember { mutableStateOf(false) }
    val context = LocalContext.current
    val clipboard = LocalClipboardManager.current
    // Runs once per entry into composition; ReferralLoader gets the failed flag alongside the view
    // model.
    LaunchedEffect(Unit) { ReferralLoader(vm, failed).load() }
    SectionCard {
        RewardSectionContent(AppColors.text(), 8)(null)
        referral?.let { ref ->
            Text(ref.code, color = AppColors.text(), fontSize = 20.sp, fontWeight = FontWeight.Bold)
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                // The copy puts the bare code on the clipboard and sets copied, which the copy
                // button's label reads.
                val copy = { clipboard.setText(AnnotatedString(ref.code)); copied.value = true }
                OutlinedButton(onClick = copy, Modifier.weight(1f)) { StreakSectionRenderer(AppColors.Accent, copied, 1)() }
                Button(onClick = { ViewModelActionCallback(18, context, ref).invoke() }, Modifier.weight(1f)) {
                    Label(ButtonContentLambda(29))
                }
            }
        }
    }
}

/**
 * One promoted video: a timer counts the video's watchSeconds down from the first start, then
 * timeUp is set; PromoVideoCardContent receives the parsed video id and all of the card's states
 * and draws the card.
 */
@Composable
private fun PromoVideoCard(vm: MainViewModel, video: PromoVideo) {
    val context = LocalContext.current
    val started = remember { mutableStateOf(false) }
    val watched = remember { mutableStateOf(false) }
    val message = remember { mutableStateOf("") }
    val timeUp = remember { mutableStateOf(false) }
    // Starts at the video's own watchSeconds; the caller's key on the video id gives each video a
    // fresh count.
    val secondsLeft = remember { mutableStateOf(video.watchSeconds) }
    // The watch timer, from the tap on start until the claim button shows.
    LaunchedEffect(started.value) {
        if (started.value) {
            // Each tick waits a second before decrementing, so a 30-second video sets timeUp about
            // 30 s after the start.
            while (secondsLeft.value > 0) { delay(1000); secondsLeft.value-- }
            timeUp.value = true
        }
    }
    Card(Modifier.fillMaxWidth(), colors = CardDefaults.cardColors(containerColor = AppColors.card())) {
        // videoId returns null for a link without a recognisable id, and that null is passed on as
        // it is.
        with(PromoVideoCardContent(videoId(video.youtubeUrl), started, context, video, vm, watched, message, isDarkTheme().value, timeUp, secondsLeft)) {
            Content()
        }
    }
}

// The id in a watch, youtu.be or shorts link; null when the link has none.
private fun videoId(url: String): String? = Regex("(?:v=|youtu\\.be/|shorts/)([\\w-]+)").find(url)?.groupValues?.get(1)

/**
 * One channel to subscribe to: opening it starts a 30-second countdown, after which
 * countdownFinished is set; MatchCardContent receives the states and a reload of the channel
 * cards.
 */
@Composable
private fun ChannelCard(vm: MainViewModel, match: MatchData) {
    val context = LocalContext.current
    val channelOpened = remember { mutableStateOf(false) }
    val subscribed = remember { mutableStateOf(false) }
    val countdownFinished = remember { mutableStateOf(false) }
    // A fixed 30 seconds, unlike the promoted videos, which take their length from the server's
    // watchSeconds.
    val countdown = remember { mutableStateOf(30) }
    // The 30 seconds between opening the channel and confirming.
    LaunchedEffect(channelOpened.value) {
        if (channelOpened.value) {
            while (countdown.value > 0) { delay(1000); countdown.value-- }
            countdownFinished.value = true
        }
    }
    Card(Modifier.fillMaxWidth(), colors = CardDefaults.cardColors(containerColor = AppColors.card())) {
        // subscribed is passed twice, as its current value and as the state itself; the lambda
        // reloads every channel card.
        Body(
            MatchCardContent(
                match, subscribed.value, true, isDarkTheme().value, channelOpened, context, subscribed, vm,
                { vm.loadChannelCards() }, countdownFinished, countdown
            )
        )
    }
}

/**
 * The promote tab: coins into subscribers (CoinPlanContent), my video promoted, then the boost status and the
 * boost page (ChatListContent): the coins, the four tiers, the confirmation, the result and the boosted channels.
 */
@Composable
fun ChatReplyScreen(vm: MainViewModel) {
    val profile by vm.profile.collectAsState()
    val channels by vm.boostedChannels.collectAsState()
    val status by vm.boostStatus.collectAsState()
    // user mirrors the profile flow through the effect below, so it is null on the first frame and
    // one frame behind after each change.
    val user = remember { mutableStateOf<UserProfile?>(null) }
    val planMessage = remember { mutableStateOf("") }
    // Typed Any? and starting as false, it is handed to CoinPlanContent unread here.
    val buying = remember { mutableStateOf<Any?>(false) }
    val boostStatus = remember { mutableStateOf<Any?>(null) }
    LaunchedEffect(profile) { user.value = profile }
    LaunchedEffect(status) { boostStatus.value = status }
    val result = remember { mutableStateOf("") }
    val success = remember { mutableStateOf(false) }
    val coins = remember { mutableStateOf(0) }
    val confirmed = remember { mutableStateOf(false) }
    val picked = remember { mutableStateOf("") }
    val busy = remember { mutableStateOf(false) }
    val boosted = remember { mutableStateOf<List<*>>(emptyList<Any>()) }
    // 0 until the profile has loaded, then the profile's coin count.
    LaunchedEffect(profile) { coins.value = profile?.coins ?: 0 }
    LaunchedEffect(channels) { boosted.value = channels }
    // Handed to ChatListContent so its items can launch coroutines tied to this screen.
    val scope = rememberCoroutineScope()
    // "Boost" in the confirmation: the picked tier's duration goes to the server; the result shows above the tiers.
    LaunchedEffect(confirmed.value) {
        if (confirmed.value) {
            @Suppress("UNCHECKED_CAST")
            val onResult = RequestListContent(success as MutableState<Any?>, result as MutableState<Any?>, 2)
            vm.boostChannel(picked.value) { ok, msg -> onResult(ok, msg, 0) }
            // picked is cleared right after the boost is sent, so the result callback cannot rely
            // on it.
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
    // A LazyColumn rather than TabColumn because ChatListContent adds its items to this
    // LazyListScope.
    LazyColumn(
        Modifier.fillMaxSize().background(AppColors.bg()).padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        item {
            SectionCard {
                Row { Label(ButtonContentLambda(20)) }
                CoinPlanContent(
                    AppColors.text().value.toLong(), planMessage, user, isDarkTheme(), vm, AppColors.Accent.value.toLong(), buying
                ).invoke(currentComposer, 0)
            }
        }
        // Without a loaded profile 0 coins are passed, so neither kind can be submitted until it
        // loads.
        item { VideoOrderCard(vm, profile?.coins ?: 0) }
        item {
            BodyCard(RewardCardContent(AppColors.text().value.toLong(), AppColors.textSecondary().value.toLong(), boostStatus))
        }
        // The theme colours go in as packed Long values; result, success, coins, confirmed,
        // picked, busy and boosted are the states declared above.
        ChatListContent(result, success, AppColors.card().value.toLong(), coins, AppColors.text().value.toLong(),
            AppColors.textSecondary().value.toLong(), confirmed, picked, scope, "", busy, boosted).invoke(this)
    }
}

/** My video promoted: its kind, its link, then "🚀 Submit (N coins)"; ChatCallbackAction checks the link first. */
@Composable
private fun VideoOrderCard(vm: MainViewModel, coins: Int) {
    // The video link as typed; nothing here checks it.
    val url = remember { mutableStateOf("") }
    val status = remember { mutableStateOf("") }
    val submitting = remember { mutableStateOf(false) }
    // The short kind is selected until another card is tapped.
    val type = remember { mutableStateOf(videoTypes[0]) }
    SectionCard {
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            for (option in videoTypes) {
                // Remembered by position in the loop, holding that position's video kind; the tap
                // hands it and the selection state to RecordingStateAction.
                val optionState = remember { mutableStateOf(option) }
                Card(
                    onClick = { RecordingStateAction(optionState, type, 10).invoke() },
                    modifier = Modifier.weight(1f),
                    colors = CardDefaults.cardColors(containerColor = AppColors.cardAlt()),
                    border = if (type.value == option) BorderStroke(2.dp, AppColors.Accent) else null
                ) {
                    // E.g. "30s • 50 coins" for the short kind, "60s • 75 coins" for the long one.
                    val subtitle = "${option.maxSeconds}s • ${option.submitCost} coins"
                    Body(ButtonComposable(2, "${option.emoji} ${option.label}", subtitle, isDarkTheme().value))
                }
            }
        }
        OutlinedTextField(url.value, { url.value = it }, Modifier.fillMaxWidth(), singleLine = true)
        // With 60 coins the short kind (cost 50) is affordable and the long kind (cost 75) is not.
        val affordable = coins >= type.value.submitCost
        // Built on each composition from the current states, so the click sees the link and kind
        // chosen at that moment.
        val submit = ChatCallbackAction(vm, url, status, submitting, type)
        // Disabled while unaffordable or while a submission is running, which prevents a double
        // submit.
        Button(submit, Modifier.fillMaxWidth(), enabled = affordable && !submitting.value) {
            Label(ButtonComposable(0, submitting, type, affordable))
        }
        // Shows the message left in status after a submission.
        ResultText(status.value)
    }
}
