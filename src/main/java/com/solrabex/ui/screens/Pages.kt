/*
 * Pages opened from the menu and home: buying coins through the Telegram link, the AI help chat,
 * rating the app, and friend search with friend lists. Each page keeps its UI state in remembered
 * MutableStates and passes those same state objects to helpers such as AiChatSender,
 * ChatCallbackAction, FetchMyReviewTask, submitReview, loadFriends, SearchInputHandler and
 * LaunchTaskAction, so the page and the helpers share one set of values. Pages that call the
 * server get the authorization header from sessionToken, which reads prefs on each composition.
 */
package com.solrabex.ui.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Star
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.material3.IconToggleButton
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.ActionLambda
import app.ui.AiChatSender
import app.ui.BotMessage
import app.ui.ButtonContentLambda
import app.ui.ChatCallbackAction
import app.ui.ChatScreenLambda
import app.ui.ComposeRuntimeAccess
import app.ui.FetchMyReviewTask
import app.ui.FriendItemComposables
import app.ui.LaunchTaskAction
import app.ui.RewardSectionContent
import app.ui.ScreenContentLambda
import app.ui.SearchInputHandler
import app.ui.loadFriends
import app.ui.submitReview
import com.solrabex.R
import com.solrabex.data.FriendUser
import com.solrabex.ui.theme.AppColors
import kotlinx.coroutines.launch

// The pages that take only their close action read the session token themselves.
@Composable
private fun sessionToken() = "Bearer " + LocalContext.current.getSharedPreferences("prefs", 0).getString("token", "")

/** Main, opened by home's "💰 Buy Coins": coins are bought through Telegram, at the app's setting telegram_link. */
@Composable
fun MainScreen(onClose: () -> Unit) {
    val context = LocalContext.current
    // stringResource resolves the link during composition, and the click lambda captures the
    // resolved value.
    val link = stringResource(R.string.telegram_link)
    Page(onClose) {
        SectionCard {
            // The text colour is passed as Color.value converted to Long, and the lambda is
            // invoked directly with the current composer.
            ScreenContentLambda(AppColors.text().value.toLong(), 5)(currentComposer, 0)
            // ActionLambda receives the context, the link and onClose, so it can both open the
            // link and close the page.
            OutlinedButton(onClick = { ActionLambda(context, link, onClose, 9).invoke() }, Modifier.fillMaxWidth()) { Label(ButtonContentLambda(13)) }
            TextButton(onClick = onClose, Modifier.fillMaxWidth()) { Label(ButtonContentLambda(12)) }
        }
    }
}

/**
 * Help: the AI assistant. A question (ChatCallbackAction 3) joins the chat and counts a send, which AiChatSender
 * answers, from the server or else with fallbackReply; "🤖" (ButtonContentLambda 23) shows while it works.
 */
@Composable
fun HelpScreen(onClose: () -> Unit) {
    val context = LocalContext.current
    val input = remember { mutableStateOf("") }
    val sending = remember { mutableStateOf(false) }
    val messages = remember { mutableStateOf(listOf<BotMessage>()) }
    val question = remember { mutableStateOf("") }
    val sends = remember { mutableStateOf(0) }
    // This effect is keyed on the send count. Each time the count changes, the running send is
    // cancelled and a new AiChatSender.send starts. It also runs once on first composition, while
    // the count is still 0.
    LaunchedEffect(sends.value) { AiChatSender(context, sends, question, sending, messages).send() }
    // The action is remembered so one object is reused across recompositions. It holds the same
    // states as the effect above, including sends, the count that effect is keyed on.
    val send = remember { ChatCallbackAction(input, sending, messages, question, sends) }
    // Worked example for the scroll effect below, with 3 messages: it scrolls to index 3, the
    // typing item, while sending, and to index 2 otherwise. maxOf keeps the target at 0 when the
    // chat is empty.
    val list = rememberLazyListState()
    // The newest message, or the typing bubble below it, scrolls into view.
    LaunchedEffect(messages.value.size, sending.value) { list.animateScrollToItem(maxOf(0, messages.value.size - if (sending.value) 0 else 1)) }
    // Page gets scroll = false because the LazyColumn does its own scrolling inside the height
    // that weight(1f) leaves it.
    Page(onClose, scroll = false) {
        LazyColumn(Modifier.weight(1f).fillMaxWidth(), list, verticalArrangement = Arrangement.spacedBy(8.dp)) {
            items(messages.value) { m ->
                Row(Modifier.fillMaxWidth(), horizontalArrangement = if (m.isUser) Arrangement.End else Arrangement.Start) {
                    // User messages sit on the right in the accent colour with white text, and
                    // replies sit on the left in the card colours. The 260dp cap makes long text
                    // wrap.
                    Text(
                        m.text, Modifier.widthIn(max = 260.dp).background(if (m.isUser) AppColors.Accent else AppColors.card(), RoundedCornerShape(12.dp)).padding(10.dp),
                        color = if (m.isUser) Color.White else AppColors.text(), fontSize = 14.sp
                    )
                }
            }
            // The typing item exists only while sending is true. materialize composes
            // ButtonContentLambda(23) inside this LazyListScope item.
            if (sending.value) item { ComposeRuntimeAccess.materialize(ButtonContentLambda(23), this, currentComposer, 0) }
        }
        Row(verticalAlignment = Alignment.CenterVertically) {
            // Every edit is written to input. The IME Send key calls the same send action as the
            // icon button.
            OutlinedTextField(
                input.value, { input.value = it }, Modifier.weight(1f), maxLines = 4,
                keyboardOptions = KeyboardOptions(imeAction = ImeAction.Send), keyboardActions = KeyboardActions(onSend = { send() })
            )
            IconButton(onClick = send, colors = IconButtonDefaults.iconButtonColors(AppColors.Accent)) { ChatScreenLambda(20).invoke(currentComposer, 0) }
        }
    }
}

/** About: rate the app, 1 to 5 stars and an optional comment; my earlier review (FetchMyReviewTask) fills them in. */
@Composable
fun AboutScreen(onClose: () -> Unit) {
    // Read during composition, so the header reflects whatever token prefs hold at that moment.
    val token = sessionToken()
    val scope = rememberCoroutineScope()
    val rating = remember { mutableStateOf(0) }
    val comment = remember { mutableStateOf("") }
    val reviewed = remember { mutableStateOf(false) }
    val submitting = remember { mutableStateOf(false) }
    val message = remember { mutableStateOf("") }
    // Runs once, with the rating, comment and reviewed states it may fill in.
    LaunchedEffect(Unit) { FetchMyReviewTask(token, rating, comment, reviewed).run() }
    Page(onClose) {
        SectionCard {
            Row {
                for (star in 1..5) {
                    // Star n is lit when rating >= n. Tapping star 3 sets the rating to 3 and
                    // lights stars 1 to 3. Tapping a lit star sets the rating to that star rather
                    // than toggling it off.
                    IconToggleButton(rating.value >= star, { rating.value = star }) {
                        Icon(Icons.Filled.Star, null, tint = if (rating.value >= star) Color(0xFFFFD700) else AppColors.textSecondary())
                    }
                }
            }
            OutlinedTextField(
                comment.value, { comment.value = it }, Modifier.fillMaxWidth(),
                label = { ScreenContentLambda(AppColors.textSecondary().value.toLong(), 8)(currentComposer, 0) }
            )
            // The coroutine belongs to the composition's scope, so leaving the page cancels it.
            // The button stays disabled while submitting is true, which blocks a second tap.
            Button(
                onClick = { scope.launch { submitReview(token, submitting, message, rating, comment, reviewed) } },
                modifier = Modifier.fillMaxWidth(), enabled = !submitting.value
            ) { Text("Submit") }
            ResultText(message.value)
        }
    }
}

/**
 * Info: friends. Typing two characters or more searches users (SearchInputHandler); below the results, my friends
 * and those who added me. A friend's row removes (LaunchTaskAction 0 or 2), another's adds (LaunchTaskAction 1).
 */
@Composable
fun InfoScreen(onClose: () -> Unit) {
    val token = sessionToken()
    val scope = rememberCoroutineScope()
    val query = remember { mutableStateOf("") }
    // found and searching are held as Any?. found is cast back to List<FriendUser> below, and
    // searching is compared with false, so only a real false counts as a finished search.
    val found = remember { mutableStateOf<Any?>(emptyList<FriendUser>()) }
    val searching = remember { mutableStateOf<Any?>(false) }
    val friends = remember { mutableStateOf<List<FriendUser>>(emptyList()) }
    val requests = remember { mutableStateOf<List<FriendUser>>(emptyList()) }
    val loading = remember { mutableStateOf(false) }
    val status = remember { mutableStateOf("") }
    // loadFriends also receives the scope, along with the lists and the loading flag it works
    // with.
    LaunchedEffect(Unit) { loadFriends(scope, token, friends, requests, loading) }
    // The hint colour is packed into a Long once and reused for the rows and the field's icons. In
    // row, the first action passes removeKind and the second always passes kind 1.
    val hint = AppColors.textSecondary().value.toLong()
    @Composable
    fun row(user: FriendUser, isFriend: Boolean, removeKind: Int) = FriendItemComposables.FriendItem(
        user, isFriend, AppColors.card().value.toLong(), AppColors.text().value.toLong(), hint, false,
        { LaunchTaskAction(scope, token, user, status, friends, requests, loading, removeKind)() },
        { LaunchTaskAction(scope, token, user, status, friends, requests, loading, 1)() }, currentComposer, 0
    )
    Page(onClose, scroll = false) {
        // Each recomposition builds a new SearchInputHandler with final argument 1 as the change
        // handler. The Search key builds one with 0 and calls it with null.
        OutlinedTextField(
            query.value, SearchInputHandler(query, scope, found, token, searching, 1), Modifier.fillMaxWidth(), singleLine = true,
            placeholder = { ScreenContentLambda(hint, 3)(currentComposer, 0) }, leadingIcon = { ScreenContentLambda(hint, 4)(currentComposer, 0) },
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
            keyboardActions = KeyboardActions(onSearch = { SearchInputHandler(query, scope, found, token, searching, 0)(null) })
        )
        ResultText(status.value)
        LazyColumn(Modifier.weight(1f).fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            @Suppress("UNCHECKED_CAST") val users = found.value as List<FriendUser>
            // The empty-result section appears only when the query has at least 2 characters, the
            // search has finished and the list is empty. "ab" with no matches shows it; "a" never
            // does.
            if (query.value.length >= 2 && users.isEmpty() && searching.value == false) {
                item { RewardSectionContent(AppColors.textSecondary(), 2)(this) }
            }
            // A search result is drawn as a friend when it is equal to an entry in the friends
            // list, and its remove action uses kind 0.
            items(users) { row(it, it in friends.value, 0) }
            items(friends.value) { row(it, true, 2) }
            // Requests are drawn as non-friends, so their add action applies. Their remove action
            // uses kind 2, the same as for friends.
            items(requests.value) { row(it, false, 2) }
        }
    }
}
