package com.solrabex

import android.content.Intent
import android.net.Uri
import android.os.Looper
import com.solrabex.data.LoginRequest
import com.solrabex.host.AppDriver
import com.solrabex.network.RetrofitClient
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The app's shell as a user meets it, from the launcher activity against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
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
        await("Settings")
        ui.swipe(300f) // right: the previous tab
        await("🚀 Use Coins → Get Subscribers")
        ui.swipe(-300f) // left: the next tab
        await("Settings")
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
