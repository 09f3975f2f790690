/*
 * Four Compose screens that read MainViewModel's flows with collectAsState and draw again whenever
 * those flows change. The menu tab shows a profile card, six page links and a logout button.
 * Settings holds the theme switch, Details lists transactions and Tools shows the leaderboard.
 * Each page is wrapped in Page with its close action. Details and Tools start their load once, in
 * LaunchedEffect(Unit), so they first show the flow's current value and update when it changes.
 */
package com.solrabex.ui.screens

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.selection.toggleable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.ButtonContentLambda
import app.ui.DispatchLambda
import app.ui.LeaderboardLoader
import app.ui.TransactionRowContent
import com.solrabex.network.SocketManager
import com.solrabex.ui.theme.AppColors
import com.solrabex.ui.theme.isDarkTheme
import com.solrabex.viewmodel.MainViewModel

/** The menu tab: the links to the pages, then "Logout", which clears prefs and the session token. */
@Composable
fun MenuScreen(
    vm: MainViewModel, onSettings: () -> Unit, onInfo: () -> Unit, onDetails: () -> Unit, onHelp: () -> Unit,
    onAbout: () -> Unit, onTools: () -> Unit, onLogout: () -> Unit
) {
    // The context is read during composition so that the logout click, which runs later, can still
    // reach shared preferences.
    val context = LocalContext.current
    val profile by vm.profile.collectAsState()
    TabColumn {
        // Until the profile flow holds a value, the title falls back and the balance reads "0
        // Coins".
        SectionCard { CardTitle(profile?.channelName ?: ""); CardText("${profile?.coins ?: 0} Coins") }
        SectionCard {
            // Each link's word names the page it opens.
            val links = listOf("Settings" to onSettings, "Info" to onInfo, "Details" to onDetails, "Help" to onHelp, "About" to onAbout, "Tools" to onTools)
            // Each pair is split into its label and its callback, and the list order is the order
            // on screen.
            for ((word, open) in links) {
                // Because clickable comes before padding, the tap target includes the 8dp vertical
                // padding, not just the text.
                Box(Modifier.fillMaxWidth().clickable(onClick = open).padding(vertical = 8.dp)) {
                    Text(word, color = AppColors.text(), fontSize = 16.sp)
                }
            }
        }
        // Preferences are cleared and the socket disconnected before onLogout runs, so whatever
        // onLogout shows starts with the stored token already gone.
        Button(
            onClick = { context.getSharedPreferences("prefs", 0).edit().clear().apply(); SocketManager.disconnect(); onLogout() },
            modifier = Modifier.fillMaxWidth(),
            colors = ButtonDefaults.buttonColors(containerColor = Color(0xFFE53935))
        ) { Label(ButtonContentLambda(25)) }
    }
}

/** Settings: the light/dark theme switch (DispatchLambda 4 keeps it in prefs "dark_theme"). */
@Composable
fun SettingsScreen(vm: MainViewModel, onClose: () -> Unit) {
    val context = LocalContext.current
    Page(onClose) {
        SectionCard {
            // Reading the shared theme state's value during composition makes this card recompose
            // when the theme flips.
            val dark = isDarkTheme().value
            // The whole row is the toggle target. Its callback receives the new value, the
            // opposite of dark, and passes it to DispatchLambda together with the prefs.
            Row(
                Modifier.fillMaxWidth().toggleable(dark, role = Role.Switch) { DispatchLambda(4, context.getSharedPreferences("prefs", 0))(it) },
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text("Dark", color = AppColors.text(), fontSize = 16.sp)
                // onCheckedChange is null, so the Switch only shows the state and the row's
                // toggleable is the only handler of a tap.
                Switch(checked = dark, onCheckedChange = null)
            }
        }
    }
}

/** Details: the coin transactions, newest first. */
@Composable
fun DetailsScreen(vm: MainViewModel, onClose: () -> Unit) {
    val transactions by vm.transactions.collectAsState()
    // A LaunchedEffect keyed on Unit runs once each time this screen enters composition, not on
    // every recomposition.
    LaunchedEffect(Unit) { vm.loadTransactions() }
    Page(onClose) {
        for (t in transactions) {
            SectionCard {
                // Zero counts as incoming, so an amount of 0 is shown as "+0" in green.
                val incoming = t.amount >= 0
                // The sign for negative amounts comes from the number itself: 25 becomes "+25",
                // and -30 stays "-30".
                val amount = (if (incoming) "+" else "") + t.amount
                // The amount at the far end in the arrow's colour; the time to the minute
                Body(TransactionRowContent(incoming, isDarkTheme().value, amount, if (incoming) Color(0xFF4CAF50) else Color(0xFFE53935), "$amount Coins", t, t.createdAt.take(16).replace('T', ' ')))
            }
        }
    }
}

/** Tools: the leaderboard by coins earned. */
@Composable
fun ToolsScreen(vm: MainViewModel, onClose: () -> Unit) {
    val leaders by vm.leaderboard.collectAsState()
    LaunchedEffect(Unit) { LeaderboardLoader(vm).load() }
    Page(onClose) {
        // A null leaderboard draws no rows. The rank is the index plus 1, so the first user reads
        // "1. <channelName>".
        leaders.orEmpty().forEachIndexed { i, user ->
            SectionCard { CardTitle("${i + 1}. ${user.channelName}"); CardText("${user.totalEarned} Coins") }
        }
    }
}
