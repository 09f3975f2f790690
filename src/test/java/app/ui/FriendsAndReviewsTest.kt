package app.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import com.solrabex.data.FriendUser
import com.solrabex.data.LoginResponse
import com.solrabex.network.RetrofitClient
import com.solrabex.viewmodel.ChatTestBase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Friends (search, add, list, remove) and the app review, through the present actions against the backend stand-in,
 * for a user of its own (A and B are friends already).
 */
@RunWith(RobolectricTestRunner::class)
class FriendsAndReviewsTest : ChatTestBase() {
    private lateinit var me: LoginResponse
    private val scope = CoroutineScope(Dispatchers.IO)

    @Before
    fun signIn() {
        me = login("Me")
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
