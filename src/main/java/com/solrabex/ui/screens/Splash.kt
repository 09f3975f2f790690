/*
 * A two-step sign-in screen. The first button only sets started; the second runs signIn in a
 * coroutine. signIn chains the YouTube sign-in, the server login and the prefs write. An exception
 * at any step ends up in error, which is shown under the buttons, and busy disables the button
 * until the attempt finishes.
 */
package com.solrabex.ui.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.ButtonContentLambda
import com.solrabex.MainActivity
import com.solrabex.data.LoginRequest
import com.solrabex.network.RetrofitClient
import com.solrabex.ui.theme.AppColors
import kotlinx.coroutines.launch
import signin.YouTubeSignIn

/**
 * Shown while there is no session token: "App Shuru Karo! 🚀", then "Login with YouTube", which signs in
 * with the channel, gets the session token from the server and keeps it in prefs "token" and the token state.
 */
@Composable
fun SplashScreen() {
    // The cast requires this screen to be hosted by MainActivity; any other host throws
    // ClassCastException.
    val activity = LocalContext.current as MainActivity
    val scope = rememberCoroutineScope()
    // These states are remembered, so they survive recomposition but reset when the splash leaves
    // composition.
    var started by remember { mutableStateOf(false) }
    var busy by remember { mutableStateOf(false) }
    var error by remember { mutableStateOf("") }
    Column(
        Modifier.fillMaxSize().background(AppColors.bg()).padding(24.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp, Alignment.CenterVertically),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        if (!started) {
            Button(
                onClick = { started = true },
                modifier = Modifier.fillMaxWidth().height(52.dp),
                contentPadding = PaddingValues(0.dp)
            ) { Label(ButtonContentLambda(28)) }
        } else {
            Button(
                onClick = {
                    busy = true
                    error = ""
                    scope.launch {
                        // The try wraps the whole chain, so a failed sign-in and a failed login
                        // both reach the same catch.
                        try {
                            signIn(activity)
                        } catch (e: Exception) {
                            // Falls back to toString when the exception has no message.
                            error = e.message ?: e.toString()
                        }
                        // busy is cleared outside the try, so it is reset after both success and
                        // failure.
                        busy = false
                    }
                },
                enabled = !busy,
                modifier = Modifier.fillMaxWidth().height(52.dp),
                colors = ButtonDefaults.buttonColors(containerColor = Color.White)
            ) { Label(ButtonContentLambda(21)) }
        }
        ResultText(error)
    }
}

/**
 * The token is stored only after both the sign-in and the login return. A failure in either leaves
 * prefs untouched.
 */
private suspend fun signIn(activity: MainActivity) {
    val account = YouTubeSignIn.signIn(activity)
    val res = RetrofitClient.api.login(LoginRequest(account.channelId, account.channelName, account.profilePic))
    val prefs = activity.getSharedPreferences("prefs", 0)
    // The editor collects the changes, and nothing is written until apply.
    val edit = prefs.edit().putString("token", res.token)
    // A first start without a referral link asks for a code once ("ASK").
    if (!prefs.contains("pending_ref")) edit.putString("pending_ref", "ASK")
    // apply writes to disk in the background. Setting tokenState right after lets the UI switch
    // without waiting for that write.
    edit.apply()
    // When tokenState is null, the token is still saved but no state changes.
    activity.tokenState?.value = res.token
}
