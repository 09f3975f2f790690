package com.solrabex

import android.content.Intent
import android.net.Uri
import android.os.Looper
import com.solrabex.data.LoginRequest
import com.solrabex.host.AppDriver
import com.solrabex.network.RetrofitClient
import com.solrabex.ui.theme.isDarkTheme
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf

/** The app's shell as a user meets it, from the launcher activity against the backend stand-in. */
// A phone's height: the default screen (470 px) holds little more than one card of home.
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w320dp-h800dp")
class ShellTest {
    private lateinit var activity: MainActivity
    private lateinit var ui: AppDriver

    // The app runs on Compose's JVM-wide UI dispatcher: an earlier test may have left it waiting (see AppDriver).
    @Before
    fun backend() {
        RetrofitClient.baseUrl = BackendStub.start()
        AppDriver.resumeUiDispatcher()
    }

    // Each launched activity ends with its test: a window left open would take the next test's taps.
    private val started = mutableListOf<org.robolectric.android.controller.ActivityController<MainActivity>>()

    @After
    fun settle() {
        started.forEach { it.pause().stop().destroy() }
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun launch(link: String? = null) {
        val intent = Intent(Intent.ACTION_VIEW, link?.let(Uri::parse))
        activity = Robolectric.buildActivity(MainActivity::class.java, intent).also { started += it }.setup().get()
        ui = AppDriver(activity)
    }

    private fun shows(text: String) = ui.dumpTree().contains("\"$text\"")

    private fun await(text: String, present: Boolean = true) {
        val end = System.currentTimeMillis() + 15_000
        while (shows(text) != present) {
            assertTrue("waiting for \"$text\" ${if (present) "to show" else "to go"}:\n" + ui.dumpTree(), System.currentTimeMillis() < end)
            Thread.sleep(50)
        }
    }

    // Splash, "Login with YouTube": home shows, with the server's welcome notice over it until its "OK".
    private fun signIn(link: String? = null) {
        launch(link)
        ui.tap("App Shuru Karo! 🚀")
        ui.tap("Login with YouTube")
        await("🎁 Daily Bonus Claim Karo")
        await("Welcome")
        ui.tap("OK")
        await("Welcome", false)
    }

    // The clickable nodes on the app's window, from the top, once the screen stands still: the code gives the tabs
    // and the menu's links no text.
    private fun clickables(): List<SemanticsNode> {
        var last = ""
        for (i in 0 until 300) ui.dumpTree().let { if (it == last) break else last = it }
        return ui.composeRoots().first().semanticsOwner.getAllSemanticsNodes(true)
            .filter { SemanticsActions.OnClick in it.config && !it.boundsInRoot.isEmpty }.sortedBy { it.boundsInRoot.top }
    }

    // The bottom bar's tabs: home, chat, earn, promote, menu.
    private fun tab(i: Int) {
        ui.idle()
        val bar = clickables().takeLast(5).sortedBy { it.boundsInRoot.left }
        ui.tap("#" + bar[i].id)
    }

    private fun skipReferral() {
        await("Skip karo →")
        ui.tap("Skip karo →")
        await("Skip karo →", false)
    }

    @Test
    fun signInKeepsTheSession() {
        signIn()
        skipReferral()
        assertTrue(activity.getSharedPreferences("prefs", 0).getString("token", null)!!.isNotEmpty())
    }

    // The notice seen ("OK" at sign-in) does not come again when the app starts again.
    @Test
    fun theWelcomeNoticeShowsOnce() {
        signIn()
        skipReferral()
        started.removeAt(0).pause().stop().destroy()
        launch()
        await("🎁 Daily Bonus Claim Karo")
        val end = System.currentTimeMillis() + 15_000
        while (activity.mainViewModel.notices.value.isEmpty()) {
            assertTrue(System.currentTimeMillis() < end)
            ui.idle()
        }
        assertFalse(shows("Welcome"))
    }

    @Test
    fun tabsByTapAndBySwipeAndBack() {
        signIn()
        skipReferral()
        tab(3)
        await("🚀 Use Coins → Get Subscribers")
        tab(4)
        await("Logout")
        ui.swipe(300f) // right: the previous tab
        await("🚀 Use Coins → Get Subscribers")
        ui.swipe(-300f) // left: the next tab
        await("Logout")
        ui.back() // away from home, back goes home
        await("🎁 Daily Bonus Claim Karo")
        tab(2)
        await("🎁 Daily Bonus Claim Karo", false)
    }

    @Test
    fun dailyBonusIsClaimedFromHome() {
        signIn()
        skipReferral()
        ui.tap("🎁 Daily Bonus Claim Karo")
        await("2 Coins")
    }

    @Test
    fun referralFromALinkIsApplied() {
        val code = runBlocking {
            val other = RetrofitClient.api.login(LoginRequest("ref-" + System.nanoTime(), "Referrer", "")).token
            RetrofitClient.api.getReferral(other).code
        }
        signIn("https://backend.example/invite/$code")
        await("✅ Confirm & Get +20 Coins")
        ui.tap("✅ Confirm & Get +20 Coins")
        await("✅ Confirm & Get +20 Coins", false)
        await("20 Coins")
        assertFalse(activity.getSharedPreferences("prefs", 0).contains("pending_ref"))
    }

    // Each of the menu's six links opens its page over the tabs; the page's "Back" closes it to the menu, but
    // Help's (the fourth) goes home.
    @Test
    fun menuPagesOpenAndClose() {
        signIn()
        skipReferral()
        for (i in 0 until 6) {
            tab(4)
            await("Logout")
            ui.tap("#" + clickables()[i].id)
            await("Logout", false)
            ui.tap("Back")
            await(if (i == 3) "🎁 Daily Bonus Claim Karo" else "Logout")
        }
    }

    // Home's "💰 Buy Coins" opens the Main page; its "Back" leads to the menu.
    @Test
    fun buyCoinsPageOpensFromHome() {
        signIn()
        skipReferral()
        ui.swipe(0f, -300f)
        ui.tap("💰 Buy Coins")
        await("🎁 Daily Bonus Claim Karo", false)
        ui.tap("Back")
        await("Logout")
    }

    @Test
    fun themeIsSwitchedInSettings() {
        signIn()
        skipReferral()
        tab(4)
        await("Logout")
        ui.tap("#" + clickables()[0].id)
        await("Logout", false)
        ui.tap("#" + clickables().first { it.config.getOrNull(SemanticsProperties.Role) == Role.Switch }.id)
        try {
            assertFalse(isDarkTheme().value)
            assertFalse(activity.getSharedPreferences("prefs", 0).getBoolean("dark_theme", true))
        } finally {
            isDarkTheme().value = true
            ui.idle()
        }
    }

    @Test
    fun logoutGoesBackToTheSplash() {
        signIn()
        skipReferral()
        tab(4)
        await("Logout")
        ui.swipe(0f, -300f) // the button is below the screen's end
        ui.tap("Logout")
        await("App Shuru Karo! 🚀")
        assertFalse(activity.getSharedPreferences("prefs", 0).contains("token"))
    }

    @Test
    fun referralFromALinkCanBeLeftForLater() {
        signIn("https://backend.example/invite/ABCD1234")
        await("Baad mein")
        ui.tap("Baad mein")
        await("Baad mein", false)
        assertFalse(activity.getSharedPreferences("prefs", 0).contains("pending_ref"))
    }

    // The server offers version 2 over this build's 1: the update dialog comes up once signed in.
    private fun updateOffered(forced: Boolean) {
        RetrofitClient.baseUrl = UpdateServer.start(forced)
        signIn()
        skipReferral()
        await("⬇️ Download Update")
    }

    @Test
    fun updateDialogCanBeLeftForLater() {
        updateOffered(forced = false)
        ui.tap("Later")
        await("⬇️ Download Update", false)
    }

    @Test
    fun forcedUpdateDialogHasNoLater() {
        updateOffered(forced = true)
        assertFalse(shows("Later"))
        ui.back()
        assertTrue(shows("⬇️ Download Update"))
    }
}
