package com.solrabex

import android.content.Intent
import android.net.Uri
import android.os.Looper
import com.solrabex.data.LoginRequest
import com.solrabex.host.AppDriver
import com.solrabex.network.RetrofitClient
import com.solrabex.ui.theme.isDarkTheme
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

    // Splash, "Login with YouTube", then the first start's referral question is skipped: home shows.
    private fun signIn(link: String? = null) {
        launch(link)
        ui.tap("App Shuru Karo! 🚀")
        ui.tap("Login with YouTube")
        await("🎁 Daily Bonus Claim Karo")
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

    @Test
    fun tabsByTapAndBySwipeAndBack() {
        signIn()
        skipReferral()
        ui.tap("Promote")
        await("🚀 Use Coins → Get Subscribers")
        ui.tap("Menu")
        await("Logout")
        ui.swipe(300f) // right: the previous tab
        await("🚀 Use Coins → Get Subscribers")
        ui.swipe(-300f) // left: the next tab
        await("Logout")
        ui.back() // away from home, back goes home
        await("🎁 Daily Bonus Claim Karo")
        ui.tap("Earn")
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
    // Help's goes home.
    @Test
    fun menuPagesOpenAndClose() {
        signIn()
        skipReferral()
        for (link in listOf("Settings", "Info", "Details", "Help", "About", "Tools")) {
            ui.tap("Menu")
            await("Logout")
            ui.tap(link)
            await("Logout", false)
            ui.tap("Back")
            await(if (link == "Help") "🎁 Daily Bonus Claim Karo" else "Logout")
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
        ui.tap("Menu")
        await("Logout")
        ui.tap("Settings")
        await("Logout", false)
        ui.tap("Dark")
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
        ui.tap("Menu")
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
