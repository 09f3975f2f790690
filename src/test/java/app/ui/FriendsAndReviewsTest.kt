package app.ui

import android.os.Looper
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.Snapshot
import com.solrabex.BackendStub
import com.solrabex.data.FriendUser
import com.solrabex.data.LoginRequest
import com.solrabex.data.LoginResponse
import com.solrabex.network.RetrofitClient
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Friends (search, add, list, remove) and the app review, through the present actions against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class FriendsAndReviewsTest {
    private lateinit var me: LoginResponse
    private val scope = CoroutineScope(Dispatchers.IO)

    @Before
    fun setUp() {
        BackendStub.start()
        me = login("Me")
    }

    // The actions write snapshot state off the main thread: hand the writes on before the next Compose test
    @After
    fun tearDown() {
        Snapshot.sendApplyNotifications()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun login(name: String): LoginResponse = runBlocking {
        val id = UUID.randomUUID().toString().take(8)
        RetrofitClient.api.login(LoginRequest("ch_$id", "$name $id"))
    }

    private fun waitUntil(what: String, cond: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!cond()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            Thread.sleep(20)
        }
    }

    @Test
    fun searchAddThenRemoveAFriend() {
        val other = login("Buddy")
        val loading: MutableState<Any?> = mutableStateOf(false)
        val results: MutableState<Any?> = mutableStateOf(null)
        runBlocking { FriendSearchCoroutine(me.token, other.user.channelName, loading, results).invoke(this) }
        val found = (results.value as List<*>).single() as FriendUser
        assertEquals(other.user._id, found._id)

        val status = mutableStateOf("")
        val friends = mutableStateOf<List<FriendUser>>(emptyList())
        val requests = mutableStateOf<List<FriendUser>>(emptyList())
        val busy = mutableStateOf(false)
        LaunchTaskAction(scope, me.token, found, status, friends, requests, busy, 1).invoke()
        waitUntil("added") { status.value == "✅ ${found.channelName} added!" }
        runBlocking { RetrofitClient.api.addFriend(other.token, me.user._id) }

        loadFriends(scope, me.token, friends, requests, busy)
        waitUntil("friend list") { friends.value.map { it._id } == listOf(other.user._id) }
        LaunchTaskAction(scope, me.token, found, status, friends, requests, busy, 2).invoke()
        waitUntil("removed") { status.value == "Removed ${found.channelName}" && friends.value.isEmpty() && !busy.value }
        assertTrue(runBlocking { RetrofitClient.api.getFriends(other.token).friends.isEmpty() })
    }

    @Test
    fun reviewIsSubmittedAndReadBack() {
        val submitting = mutableStateOf(false)
        val message = mutableStateOf("")
        val done = mutableStateOf(false)
        runBlocking { submitReview(me.token, submitting, message, mutableStateOf(9), mutableStateOf("?"), done) }
        assertEquals("❌ Submit nahi hua, dobara try karo", message.value)

        runBlocking { submitReview(me.token, submitting, message, mutableStateOf(5), mutableStateOf("Badhiya app"), done) }
        assertEquals("✓ Review submit ho gaya! Shukriya 🙏", message.value)
        val rating = mutableStateOf(0)
        val comment = mutableStateOf("")
        val hasReview = mutableStateOf(false)
        runBlocking { FetchMyReviewTask(me.token, rating, comment, hasReview).run() }
        assertEquals(5, rating.value)
        assertEquals("Badhiya app", comment.value)
        assertTrue(hasReview.value)
    }
}
