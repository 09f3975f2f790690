/*
 * Dialogs and overlays drawn above the screens: the referral code dialog, the incoming chat
 * request dialog, a timed message overlay, the host for server notices and the five-tab bottom
 * bar. The referral dialog calls MainViewModel.applyReferral and closes through its caller's
 * onDismiss, while FloatingOverlay and GlobalDialogs find their view models by casting
 * LocalContext to MainActivity, so they must be composed directly in that activity. Notices are
 * filtered against "notice_seen_" flags in the "prefs" SharedPreferences, one at a time.
 */
package com.solrabex.ui.screens

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import app.ui.ButtonComposable
import app.ui.ButtonContentLambda
import app.ui.ChatActionFunction
import app.ui.ChatScreenLambda2
import app.ui.ReferralHint
import com.solrabex.MainActivity
import com.solrabex.data.ChatRequest
import com.solrabex.ui.theme.AppColors
import com.solrabex.ui.theme.isDarkTheme
import com.solrabex.viewmodel.MainViewModel
import kotlinx.coroutines.delay
import java.util.Locale

/**
 * The referral dialog at start: a code from a link ("✅ Confirm") or typed in ("🪙 Apply"), +[refCoins] coins
 * to both; "Baad mein" / "Skip karo →" dismiss it. [onDismiss] forgets the pending referral.
 */
@Composable
fun ReferralDialog(code: String, vm: MainViewModel, onDismiss: () -> Unit, earned: Boolean, refCoins: String) {
    // Remembered without a key, so the field starts from the code passed on the first composition
    // and later changes to code do not reset it.
    val codeState = remember { mutableStateOf(code) }
    val loading = remember { mutableStateOf(false) }
    var message by remember { mutableStateOf("") }
    Dialog(onDismissRequest = onDismiss) {
        Column(
            Modifier.fillMaxWidth().clip(RoundedCornerShape(20.dp)).background(AppColors.card()).padding(20.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text("+$refCoins Coins", color = AppColors.text(), fontSize = 20.sp, fontWeight = FontWeight.Bold)
            // Input is uppercased with Locale.ROOT, which avoids locale-specific case rules, and
            // cut to 8 characters: typing "ab12cd34ef" leaves "AB12CD34".
            OutlinedTextField(
                value = codeState.value,
                onValueChange = { codeState.value = it.uppercase(Locale.ROOT).take(8) },
                label = { ReferralHint(isDarkTheme()) },
                singleLine = true
            )
            // The button is enabled from 4 characters up and not while a request is pending, so a
            // second tap cannot send a second applyReferral before the first answers.
            Button(
                onClick = {
                    loading.value = true
                    vm.applyReferral(codeState.value) { ok, msg ->
                        loading.value = false
                        // The server's message is stored for the result line whatever the outcome;
                        // only a success also calls onDismiss.
                        message = msg
                        if (ok) onDismiss()
                    }
                },
                enabled = codeState.value.length >= 4 && !loading.value,
                modifier = Modifier.fillMaxWidth().height(52.dp),
                contentPadding = PaddingValues(0.dp)
            ) { Label(ButtonComposable(codeState, loading, code.isNotEmpty() || earned)) }
            // Shows the result of the last apply, e.g. the server's rejection while the dialog
            // stays open.
            ResultText(message)
            // The dismiss button's label is chosen by whether the dialog opened with a code: an
            // empty code picks one label, a supplied code the other.
            TextButton(onClick = onDismiss) { Label(ButtonContentLambda(if (code.isEmpty()) 27 else 22)) }
        }
    }
}

/** A chat request that came in: who asks, accept or decline. */
@Composable
fun ChatRequestDialog(request: ChatRequest, onAccept: () -> Unit, onDecline: () -> Unit, onDismiss: () -> Unit) {
    // Tapping outside calls onDismiss, which is neither accept nor decline.
    Dialog(onDismissRequest = onDismiss) {
        // Fixed dark colours instead of AppColors, so this dialog looks the same in both themes.
        Column(
            Modifier.fillMaxWidth().clip(RoundedCornerShape(20.dp)).background(Color(0xFF1A1A2E)).padding(20.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(request.fromName, color = Color.White, fontSize = 18.sp, fontWeight = FontWeight.Bold)
            // Both buttons take weight 1f and so split the row's width equally.
            Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                Button(onClick = onDecline, Modifier.weight(1f), colors = ButtonDefaults.buttonColors(containerColor = Color(0xFF2A1A1A))) {
                    Text("Reject ✕", color = Color(0xFFE53935))
                }
                Button(onClick = onAccept, Modifier.weight(1f), colors = ButtonDefaults.buttonColors(containerColor = Color(0xFFE53935))) {
                    Text("Accept ✓", color = Color.White)
                }
            }
        }
    }
}

/** Drawn over every screen: the chat view model's short messages, each for three seconds. */
@Composable
fun FloatingOverlay() {
    // The cast needs this composable to sit directly in MainActivity's content.
    val vm = (LocalContext.current as MainActivity).chatViewModel
    val toast by vm.toastMsg.collectAsState()
    // Keyed on the message: a new message cancels the running timer and starts a fresh
    // three-second one, after which clearToast empties it.
    LaunchedEffect(toast) { if (toast != null) { delay(3000); vm.clearToast() } }
    toast?.let {
        // The message sits at the bottom centre, lifted 90 dp from the bottom edge.
        Box(Modifier.fillMaxSize().padding(bottom = 90.dp), contentAlignment = Alignment.BottomCenter) {
            // The background's alpha byte 0xE6 leaves it slightly see-through.
            Text(it, color = Color.White, modifier = Modifier.clip(RoundedCornerShape(12.dp)).background(Color(0xE6333333)).padding(12.dp))
        }
    }
}

/** The app-wide dialogs host: the server's notices, each until its "OK" (kept as seen in prefs). */
@Composable
fun GlobalDialogs() {
    val activity = LocalContext.current as MainActivity
    val notices by activity.mainViewModel.notices.collectAsState()
    // Seen flags live in the app's "prefs" file under "notice_seen_" plus the notice id.
    val prefs = activity.getSharedPreferences("prefs", Context.MODE_PRIVATE)
    // The first notice not yet marked seen is shown; with none left the function returns and draws
    // nothing. SharedPreferences reads are not Compose state, so the next notice appears only when
    // something else recomposes this host.
    val notice = notices.firstOrNull { !prefs.getBoolean("notice_seen_" + it._id, false) } ?: return
    // Keyed on the notice id, so a newly chosen notice starts open even after an earlier one was
    // closed.
    val open = remember(notice._id) { mutableStateOf(true) }
    if (open.value) {
        // Dismissing outside only sets open to false and writes no seen flag, so the notice is
        // hidden while this state lives and can show again once the host re-enters composition.
        AlertDialog(
            onDismissRequest = { open.value = false },
            confirmButton = { ChatScreenLambda2(notice, prefs, open, open, 7)() },
            title = { ChatActionFunction(4, notice).invoke(currentComposer, 0) },
            text = { Text(notice.message) },
            containerColor = AppColors.card(),
            textContentColor = AppColors.text()
        )
    }
}

/** The bottom bar: the five tabs in their order. */
@Composable
fun BottomBar(current: Any, onSelect: (Any?) -> Any?, dark: Boolean, modifier: Modifier) {
    // Each tab's word names the screen it opens: HomeScreen, ChatScreen, ChatSheetScreen (coins earned from channels
    // and videos), ChatReplyScreen (coins spent to promote a channel), MenuScreen.
    val tabs = listOf(
        app.ui.EmptyDefault.INSTANCE to "Home", app.ui.EmptyHolder.INSTANCE to "Chats", app.ui.ChatSheetContent to "Earn",
        app.ui.ChatReplyHolder to "Promote", app.ui.ComposerEmpty to "Menu"
    )
    // A dot over each word, the current tab's in the accent colour and its word bold in the text colour.
    Row(modifier.fillMaxWidth().background(AppColors.card(dark))) {
        // Each of the five pairs gets an equal, weight 1f slot in the order listed.
        for ((screen, word) in tabs) {
            // Selection compares runtime classes, not equality, so any instance of the same screen
            // class as current marks its tab.
            val selected = screen.javaClass == current.javaClass
            // clickable comes before padding, so the whole padded slot takes the tap.
            Column(Modifier.weight(1f).clickable { onSelect(screen) }.padding(vertical = 10.dp), horizontalAlignment = Alignment.CenterHorizontally) {
                Box(Modifier.size(8.dp).background(if (selected) AppColors.Accent else AppColors.textSecondary(dark), CircleShape))
                // Positional arguments here are the modifier, colour and font size.
                Text(
                    word, Modifier.padding(top = 4.dp), if (selected) AppColors.text(dark) else AppColors.textSecondary(dark), 12.sp,
                    fontWeight = if (selected) FontWeight.Bold else FontWeight.Normal
                )
            }
        }
    }
}
