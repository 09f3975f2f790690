package com.solrabex

import android.content.Intent
import android.net.Uri
import android.os.Looper
import com.solrabex.data.CreateDmRequest
import com.solrabex.data.LoginRequest
import com.solrabex.data.SendMessageRequest
import com.solrabex.host.AppDriver
import com.solrabex.network.RetrofitClient
import com.solrabex.network.SocketManager
import com.solrabex.ui.theme.isDarkTheme
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.state.ToggleableState
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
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
        SocketManager.disconnect() // an earlier test's user: sign-in connects it as this test's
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

    private fun await(text: String, present: Boolean = true) =
        until("\"$text\" ${if (present) "to show" else "to go"}") { shows(text) == present }

    // Each look reads the screen, which lets the app run
    private fun until(what: String, cond: () -> Boolean) {
        val end = System.currentTimeMillis() + 15_000
        while (!cond()) {
            assertTrue("waiting for $what:\n" + ui.dumpTree(), System.currentTimeMillis() < end)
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

    // The clickable nodes on the app's window, from the top, once the screen stands still.
    private fun clickables(): List<SemanticsNode> {
        var last = ""
        for (i in 0 until 300) ui.dumpTree().let { if (it == last) break else last = it }
        return ui.composeRoots().first().semanticsOwner.getAllSemanticsNodes(true)
            .filter { SemanticsActions.OnClick in it.config && !it.boundsInRoot.isEmpty }.sortedBy { it.boundsInRoot.top }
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

    // Signed in from another user's referral link, its +20 applied
    private fun signInReferred() {
        val code = runBlocking {
            val other = RetrofitClient.api.login(LoginRequest("ref-" + System.nanoTime(), "Referrer", "")).token
            RetrofitClient.api.getReferral(other).code
        }
        signIn("https://backend.example/invite/$code")
        await("✅ Confirm & Get +20 Coins")
        ui.tap("✅ Confirm & Get +20 Coins")
        await("✅ Confirm & Get +20 Coins", false)
        await("20 Coins")
    }

    @Test
    fun referralFromALinkIsApplied() {
        signInReferred()
        assertFalse(activity.getSharedPreferences("prefs", 0).contains("pending_ref"))
    }

    // Details lists the coin transactions, newest first.
    @Test
    fun detailsListsTheTransactionsNewestFirst() {
        signInReferred()
        ui.tap("🎁 Daily Bonus Claim Karo")
        await("22 Coins")
        ui.tap("Menu")
        await("Logout")
        ui.tap("Details")
        await("+20")
        val rows = ui.dumpTree()
        assertTrue(rows.indexOf("\"+2\"") in 0 until rows.indexOf("\"+20\""))
    }

    // A friend's message while home shows: the banner tells who wrote what, and a tap on it opens the room.
    @Test
    fun aMessageBannerOpensItsRoom() {
        signIn()
        skipReferral()
        val token = activity.getSharedPreferences("prefs", 0).getString("token", null)!!
        val friend = runBlocking { RetrofitClient.api.login(LoginRequest("fr-" + System.nanoTime(), "Friendly Fox", "")) }
        val room = runBlocking {
            val me = RetrofitClient.api.getProfile(token)._id
            RetrofitClient.api.addFriend(token, friend.user._id)
            RetrofitClient.api.addFriend(friend.token, me)
            RetrofitClient.api.createDm(friend.token, CreateDmRequest(me)).room
        }
        until("the socket") { SocketManager.isConnected() }
        runBlocking { RetrofitClient.api.sendMessage(friend.token, SendMessageRequest(room._id, "hello there")) }
        await("hello there")
        until("the room listed") { activity.chatViewModel.rooms.value.any { it._id == room._id } }
        ui.tap("Friendly Fox")
        await("Message likho...")
        assertEquals(room._id, activity.chatViewModel.openRoom.value?._id)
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

    // Home's "💰 Buy Coins" opens the Main page: its Telegram button opens the app's contact link and closes the page.
    @Test
    fun buyCoinsOpensTheTelegramLink() {
        signIn()
        skipReferral()
        ui.swipe(0f, -300f)
        ui.tap("💰 Buy Coins")
        await("Coins kharidne ke liye Telegram pe contact karo:")
        ui.tap("Telegram pe Contact →")
        val view = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, view.action)
        assertEquals(activity.getString(R.string.telegram_link), view.dataString)
        await("Logout")
    }

    // The menu's link opens its page.
    private fun openPage(link: String) {
        ui.tap("Menu")
        await("Logout")
        ui.tap(link)
        await("Logout", false)
    }

    // Help: a blank question is not sent; each question gets the stand-in's reply, below it.
    @Test
    fun theAssistantAnswersOnHelp() {
        signIn()
        skipReferral()
        openPage("Help")
        val send = "#" + clickables().last().id
        ui.tap(send)
        assertFalse(ui.dumpTree().contains("text="))
        ui.type("", "hello")
        ui.tap(send)
        await("hello")
        val end = System.currentTimeMillis() + 15_000
        while (!ui.dumpTree().contains("Namaste ")) assertTrue(System.currentTimeMillis() < end)
        ui.type("", "streak kitni hai?")
        ui.tap(send)
        await("Aapki streak 0 din ki hai (best 0).")
    }

    // About: the server refuses a review with no stars; 4 stars and a comment are kept, and shown when About opens again.
    @Test
    fun aReviewIsKeptOnAbout() {
        val label = "Koi problem hai? Kya naya chahte ho? (optional)"
        signIn()
        skipReferral()
        openPage("About")
        ui.tap("Submit")
        await("❌ Submit nahi hua, dobara try karo")
        ui.tap("#" + stars()[3].id)
        ui.type(label, "Music tab badhiya")
        ui.tap("Submit")
        await("✓ Review submit ho gaya! Shukriya 🙏")
        ui.tap("Back")
        openPage("About")
        val end = System.currentTimeMillis() + 15_000
        while (stars().map { it.config[SemanticsProperties.ToggleableState] } != List(4) { ToggleableState.On } + ToggleableState.Off) {
            assertTrue(System.currentTimeMillis() < end)
        }
        val field = ui.composeRoots().first().semanticsOwner.getAllSemanticsNodes(true).single { SemanticsActions.SetText in it.config }
        assertEquals("Music tab badhiya", field.config[SemanticsProperties.EditableText].text)
    }

    private fun stars() = clickables().filter { it.config.getOrNull(SemanticsProperties.Role) == Role.Checkbox }

    // Info: a user found by search is added (they added me already), shows in the friend list, and is removed.
    @Test
    fun aFriendIsAddedAndRemovedOnInfo() {
        signIn()
        skipReferral()
        val me = runBlocking { RetrofitClient.api.getProfile(activity.getSharedPreferences("prefs", 0).getString("token", "")!!) }
        val buddy = runBlocking { RetrofitClient.api.login(LoginRequest("buddy-" + System.nanoTime(), "Buddy " + System.nanoTime(), "")) }
        runBlocking { RetrofitClient.api.addFriend(buddy.token, me._id) }
        openPage("Info")
        ui.type("Search users...", buddy.user.channelName)
        await(buddy.user.channelName)
        ui.tap("Add")
        await("✅ ${buddy.user.channelName} added!")
        await("Remove")
        assertEquals(listOf(me._id), runBlocking { RetrofitClient.api.getFriends(buddy.token).friends.map { it._id } })
        ui.tap("Remove")
        await("Removed ${buddy.user.channelName}")
        await("Remove", false)
        assertTrue(runBlocking { RetrofitClient.api.getFriends(buddy.token).friends.isEmpty() })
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
        assertFalse(SocketManager.isConnected()) // the next sign-in connects as its own user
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
