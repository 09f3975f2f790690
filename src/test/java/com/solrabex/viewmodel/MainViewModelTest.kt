/*
 * Drives MainViewModel end to end against BackendStub, which is started before each test, using
 * the app's RetrofitClient and SocketManager under Robolectric. Each test logs in fresh users,
 * builds signed-in view models, and calls view-model methods or the app.ui action and callback
 * classes, with plain mutable states standing in for the screen's. Results arrive asynchronously
 * on the main looper, so the tests wait for them in await. The coin amounts checked are the
 * backend's rewards and prices: for example, 2 for the daily bonus and 10 per watch reward.
 */
package com.solrabex.viewmodel

import android.app.Activity
import android.os.Looper
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.Snapshot
import app.ui.ActionCallback
import app.ui.DailyTaskAction
import app.ui.DismissAction
import app.ui.LeaderboardLoader
import app.ui.MatchCardClickAction
import app.ui.PromoClaimAction
import app.ui.ReferralLoader
import app.ui.RewardCallback
import app.ui.UpdateAction
import app.ui.VideoOrderCallback
import app.ui.ViewModelClickAction
import app.ui.WatchOption
import com.solrabex.BackendStub
import com.solrabex.MainActivity
import com.solrabex.data.DailyTask
import com.solrabex.data.LoginRequest
import com.solrabex.data.ReferralApplyRequest
import com.solrabex.network.RetrofitClient
import com.solrabex.network.SocketManager
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MainViewModelTest {
    /**
     * Appended to each login id after the nanosecond clock, so two logins in the same clock tick
     * still get different channel ids.
     */
    private var n = 0
    /**
     * Outcomes passed to onResult, in arrival order. Tests read them by index, so each test waits
     * for results.size to reach the number of calls made so far. JUnit builds a new instance for
     * every test, so the list starts empty each time.
     */
    private val results = mutableListOf<Pair<Boolean, String>>()
    private val onResult: (Boolean, String) -> Unit = { ok, msg -> results.add(ok to msg) }

    @Before
    fun backend() {
        BackendStub.start()
    }

    // snapshot states that a test wrote outside composition are handed on before the next Compose test
    @After
    fun settle() {
        Snapshot.sendApplyNotifications()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Logs in a new user and returns its token. runBlocking makes the suspending API call
     * synchronous, and no two calls share a channel id.
     */
    private fun login(): String = runBlocking {
        val id = "ch-" + System.nanoTime() + "-" + n++
        RetrofitClient.api.login(LoginRequest(id, "Channel $id", "")).token
    }

    /**
     * Returns only once the profile has loaded, which coins() relies on. Pass a token from login()
     * when the test also needs it for direct API calls.
     */
    private fun signedIn(token: String = login()): MainViewModel =
        MainViewModel().also { it.init(token); await { it.profile.value != null } }

    /**
     * Polls the condition and idles the main looper between checks, so callbacks posted there run.
     * The 10 ms sleep lets background network work progress. Fails with "timed out" once 10 000 ms
     * pass without the condition holding.
     */
    private fun await(what: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!what()) {
            assertTrue("timed out", System.currentTimeMillis() < end)
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    private fun coins(vm: MainViewModel) = vm.profile.value!!.coins

    /**
     * Each round submits one 10-coin watch reward and waits for exactly +10 before the next, so
     * rounds never overlap. For example, earn(vm, 5) from 0 ends at 50.
     */
    private fun earn(vm: MainViewModel, times: Int) = repeat(times) {
        val before = coins(vm)
        vm.submitWatchReward(10, onResult)
        await { coins(vm) == before + 10 }
    }

    @Test
    fun dailyBonusPaysOnceAndStartsTheStreak() {
        val vm = signedIn()
        vm.claimDailyBonus(onResult)
        // A fresh user starts at 0, so the single bonus payment shows as 2 coins. A second claim
        // below is answered with ok = false.
        await { results.size == 1 && coins(vm) == 2 }
        assertTrue(results[0].first)
        vm.loadStreak()
        await { vm.streak.value?.currentStreak == 1 }
        vm.claimDailyBonus(onResult)
        await { results.size == 2 }
        assertFalse(results[1].first)
    }

    @Test
    fun aFinishedTaskIsClaimedOnce() {
        val token = login()
        val vm = signedIn(token)
        // With the bonus already claimed, the daily_bonus task claim succeeds and pays its own +2.
        // The watch_3 claim is refused because this user has watched nothing.
        vm.claimDailyBonus(onResult)
        await { results.size == 1 }
        val status = mutableStateOf("")
        val tasks = mutableStateOf<List<DailyTask>>(emptyList())
        val date = mutableStateOf("")
        val loading = mutableStateOf(false)
        val bonusTask = DailyTask("daily_bonus", "Daily bonus lo")
        // The action is given runBlocking's own scope, and runBlocking returns only after
        // coroutines started in that scope finish. This lets the assertions read the states
        // without await.
        val claim = { task: DailyTask ->
            runBlocking { DailyTaskAction(token, task, status, this, tasks, date, loading)(this) }
        }
        claim(bonusTask)
        assertEquals("✅ +2 coins mile!", status.value)
        assertTrue(tasks.value.first { it._id == "daily_bonus" }.claimed)
        assertTrue(date.value.isNotEmpty())
        claim(bonusTask)
        assertEquals("❌ Already claimed", status.value)
        claim(DailyTask("watch_3", "3 videos dekho"))
        assertEquals("❌ Task abhi poora nahi hua", status.value)
        assertFalse(loading.value)
    }

    @Test
    fun twoMatchedUsersBothConfirmAndEarn() {
        val a = login()
        val vmB = signedIn()
        // A's socket connects with A's token before A's view model signs in. The queue is joined
        // only once the connection is up.
        SocketManager.connect(a)
        val vmA = signedIn(a)
        await { SocketManager.isConnected() }
        // A joins first and waits; B's join then matches the two, and each side sees the other's
        // channel.
        vmA.joinQueue()
        await { vmA.queueState.value == QueueState.Waiting }
        vmB.joinQueue()
        await { vmB.queueState.value is QueueState.Matched && vmA.queueState.value is QueueState.Matched }
        val matchA = (vmA.queueState.value as QueueState.Matched).match
        assertEquals(vmB.profile.value!!.channelName, matchA.channelName)

        // B confirms first, so A sees partnerConfirmed. A's confirmation then completes the match,
        // returning A to Idle with 5 coins.
        vmB.confirmSubscribe((vmB.queueState.value as QueueState.Matched).match.matchId)
        await { (vmA.queueState.value as QueueState.Matched).partnerConfirmed }
        vmA.confirmSubscribe(matchA.matchId)
        await { vmA.queueState.value == QueueState.Idle && coins(vmA) == 5 }
        // B's balance changed on the backend after A confirmed, so B's profile is reloaded before
        // the check.
        vmB.loadProfile()
        await { coins(vmB) == 5 }
        // SocketManager is a single object shared by every test, so the connection is closed here.
        SocketManager.disconnect()
    }

    @Test
    fun aPromotedVideoPaysItsWatcherOnce() {
        val owner = signedIn()
        // The owner starts with 10 coins, and the 4 passed as the order's cost leaves 6.
        earn(owner, 1)
        val status = mutableStateOf("")
        owner.submitVideoOrder("https://youtu.be/abc", 4, "Short Video",
            VideoOrderCallback(owner, mutableStateOf(true), status, mutableStateOf("https://youtu.be/abc"), 0))
        await { coins(owner) == 6 }

        val watcher = signedIn()
        watcher.loadPromoVideos()
        await { watcher.promoVideos.value.any { it.channelName == owner.profile.value!!.channelName } }
        val video = watcher.promoVideos.value.first { it.channelName == owner.profile.value!!.channelName }
        val watched = mutableStateOf(false)
        val message = mutableStateOf("")
        PromoClaimAction(watcher, video, watched, message)()
        await { watched.value && coins(watcher) == video.coinsReward }
        assertEquals("+${video.coinsReward} coins mile!", message.value)
        PromoClaimAction(watcher, video, watched, message)()
        await { message.value == "❌ Already claimed" }
    }

    @Test
    fun aVideoOrderCostsCoinsAndIsRefusedWhenShort() {
        val vm = signedIn()
        // With 10 coins, an order costing 25 is refused and the URL stays as typed. An order
        // costing 10 is accepted, empties the balance and clears the URL.
        earn(vm, 1)
        val submitting = mutableStateOf(true)
        val status = mutableStateOf("")
        val url = mutableStateOf("https://www.youtube.com/watch?v=x")
        vm.submitVideoOrder(url.value, 25, "Long Video", VideoOrderCallback(vm, submitting, status, url, 0))
        await { !submitting.value }
        assertEquals("❌ 25 coins chahiye", status.value)
        assertEquals("https://www.youtube.com/watch?v=x", url.value)

        submitting.value = true
        vm.submitVideoOrder(url.value, 10, "Long Video", VideoOrderCallback(vm, submitting, status, url, 0))
        await { !submitting.value && coins(vm) == 0 }
        assertTrue(status.value.startsWith("✅"))
        assertEquals("", url.value)
    }

    @Test
    fun subscribersCostCoinsAndAreRefusedWhenShort() {
        val token = login()
        val vm = signedIn(token)
        val processing = mutableStateOf<Any?>(true)
        val status = mutableStateOf<Any?>("Processing...")
        vm.buySubscribers(1000, ActionCallback(processing, status, 2))
        await { processing.value == false }
        // A new user has 0 coins, short of the 1000 that 100 subscribers cost.
        assertEquals("❌ 1000 coins chahiye", status.value)

        // 50 friends join with this user's code: +20 coins each.
        runBlocking {
            val code = RetrofitClient.api.getReferral(token).code
            repeat(50) { RetrofitClient.api.applyReferral(login(), ReferralApplyRequest(code)) }
        }
        // The referral coins were credited on the backend, so the profile is reloaded.
        vm.loadProfile()
        await { coins(vm) == 1000 }
        processing.value = true
        vm.buySubscribers(1000, ActionCallback(processing, status, 2))
        await { processing.value == false }
        assertEquals("✅ 100 subscribers ka order lag gaya", status.value)
        assertEquals(0, coins(vm))
    }

    @Test
    fun watchRewardsPayForABoost() {
        val vm = signedIn()
        val option = mutableStateOf<Any?>(null)
        val status = mutableStateOf<Any?>("")
        repeat(2) {
            // RewardCallback sets the option back to null once the reward is answered, and each
            // round waits for that.
            option.value = WatchOption(10)
            vm.submitWatchReward((option.value as WatchOption).coinsPerWatch, RewardCallback(option, status, 1))
            await { option.value == null }
            assertEquals("✅ +10 coins mile!", status.value)
        }
        await { coins(vm) == 20 }
        // A "2h" boost costs the full 20 earned, leaving 0, so the repeated boost is refused for
        // lack of coins.
        vm.boostChannel("2h", onResult)
        await { results.size == 1 && vm.boostStatus.value?.isBoosted == true }
        assertTrue(results[0].first)
        assertEquals(0, coins(vm))
        await { vm.boostedChannels.value.any { it.channelName == vm.profile.value!!.channelName } }
        vm.boostChannel("2h", onResult)
        await { results.size == 2 }
        assertEquals(false to "❌ Coins kam hain", results[1])
    }

    @Test
    fun aReferralCodePaysBothUsersOnce() {
        val referrer = signedIn()
        val failed = mutableStateOf(false)
        // On success, failed stays false and referral holds the code and a link ending in it.
        runBlocking { ReferralLoader(referrer, failed).load() }
        assertFalse(failed.value)
        val code = referrer.referral.value!!.code
        assertTrue(referrer.referral.value!!.referralLink.endsWith(code))

        val friend = signedIn()
        // Applying the code pays 20 to both the friend and the referrer. A second application by
        // the same friend is refused.
        friend.applyReferral(code, onResult)
        await { results.size == 1 && coins(friend) == 20 }
        referrer.loadProfile()
        await { coins(referrer) == 20 }
        friend.applyReferral(code, onResult)
        await { results.size == 2 }
        assertEquals(false to "❌ Referral pehle hi use ho chuka", results[1])

        // A view model never given a token cannot load the referral, so failed turns true.
        val signedOut = MainViewModel()
        runBlocking { ReferralLoader(signedOut, failed).load() }
        assertTrue(failed.value)
    }

    @Test
    fun theLeaderboardLoadsOnce() {
        val vm = signedIn()
        earn(vm, 5)
        val loader = LeaderboardLoader(vm)
        loader.load()
        await { vm.leaderboard.value != null }
        assertTrue(vm.leaderboard.value!!.any { it.channelName == vm.profile.value!!.channelName && it.totalEarned == 50 })
    }

    @Test
    fun aListedChannelIsSubscribedForItsReward() {
        signedIn()
        val vm = signedIn()
        await { vm.channelCards.value.isNotEmpty() }
        val card = vm.channelCards.value.first()
        val opened = mutableStateOf(false)
        // A plain Robolectric Activity lets the test read, through its shadow, the intent that
        // MatchCardClickAction starts. That intent's data is the card's channelUrl.
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        MatchCardClickAction(activity, card, opened, 0)()
        assertTrue(opened.value)
        assertEquals(card.channelUrl, shadowOf(activity).nextStartedActivity.dataString)
        val subscribed = mutableStateOf(false)
        var joined = false
        // ViewModelClickAction sets subscribed and calls the join callback before returning. The
        // reward then arrives asynchronously, and the card leaves the list.
        ViewModelClickAction(11, vm, card, { joined = true }, subscribed)()
        assertTrue(subscribed.value && joined)
        await { coins(vm) == card.coinsReward && vm.channelCards.value.none { it.matchId == card.matchId } }
    }

    @Test
    fun anUpdateIsOfferedAndLaterDismissesItUnlessForced() {
        // setup() takes the activity through create, start and resume, so mainViewModel exists.
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        val vm = activity.mainViewModel
        val info = runBlocking { RetrofitClient.api.getVersion() }
        vm.setUpdateAvailable(info)
        assertTrue(vm.updateInfo.value!!.downloadUrl.endsWith("/download/app.apk"))
        // Accepting a non-forced update clears updateInfo. A forced update stays set after
        // UpdateAction and is cleared only by DismissAction.
        UpdateAction(info, activity, 0)()
        assertNull(vm.updateInfo.value)

        val forced = info.copy(forceUpdate = true)
        vm.setUpdateAvailable(forced)
        UpdateAction(forced, activity, 0)()
        assertEquals(forced, vm.updateInfo.value)
        DismissAction(4, activity)()
        assertNull(vm.updateInfo.value)
        controller.pause().stop().destroy()
    }
}
