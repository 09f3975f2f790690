/*
 * Holds the booster screens' server-backed state. Each load function starts a coroutine in
 * viewModelScope, fetches with the stored session token and writes the result into one private
 * MutableStateFlow that the UI reads through a read-only view. One-off actions call the server,
 * then refresh or patch the flows they touch (mostly the profile's coin count) and pass a success
 * flag and a user-facing message to the caller's callback. Queue state arrives two ways, from the
 * queue step calls and from the socket's queue_update event, and both go through applyQueue, so a
 * server status always maps to QueueState the same way. init must run first because every server
 * call reads the token it stores.
 */
package com.solrabex.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.solrabex.data.BoostRequest
import com.solrabex.data.BoostStatusResponse
import com.solrabex.data.BoostedChannel
import com.solrabex.data.BuySubsRequest
import com.solrabex.data.DailyTask
import com.solrabex.data.FriendUser
import com.solrabex.data.MatchData
import com.solrabex.data.NoticeData
import com.solrabex.data.PromoVideo
import com.solrabex.data.QueueResponse
import com.solrabex.data.ReferralApplyRequest
import com.solrabex.data.ReferralResponse
import com.solrabex.data.StreakResponse
import com.solrabex.data.TransactionData
import com.solrabex.data.UserProfile
import com.solrabex.data.VersionResponse
import com.solrabex.data.VideoOrderRequest
import com.solrabex.data.WatchRewardRequest
import com.solrabex.network.RetrofitClient
import com.solrabex.network.SocketManager
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * The booster side of the app: coins, rewards, the sub-for-sub queue, channel cards, promo videos,
 * orders, boosts, streak, referral, leaderboard and the update notice. Each call goes to the
 * server with the session token given to [init]; results land in the StateFlows below, and the
 * one-off actions report (success, message) to their callback.
 */
class MainViewModel : ViewModel() {
    /**
     * Set only by init. Every API call reads it when its coroutine runs, so a later init moves all
     * following requests to the new token.
     */
    private var token = ""

    /**
     * Null until the first successful loadProfile. Several actions patch only its coins via copy,
     * which does nothing while it is still null.
     */
    private val _profile = MutableStateFlow<UserProfile?>(null)
    val profile: StateFlow<UserProfile?> = _profile

    private val _streak = MutableStateFlow<StreakResponse?>(null)
    val streak: StateFlow<StreakResponse?> = _streak

    private val _dailyTasks = MutableStateFlow<List<DailyTask>>(emptyList())
    val dailyTasks: StateFlow<List<DailyTask>> = _dailyTasks

    private val _queueState = MutableStateFlow<QueueState>(QueueState.Idle)
    val queueState: StateFlow<QueueState> = _queueState

    private val _channelCards = MutableStateFlow<List<MatchData>>(emptyList())
    val channelCards: StateFlow<List<MatchData>> = _channelCards

    private val _promoVideos = MutableStateFlow<List<PromoVideo>>(emptyList())
    val promoVideos: StateFlow<List<PromoVideo>> = _promoVideos

    private val _boostStatus = MutableStateFlow<BoostStatusResponse?>(null)
    val boostStatus: StateFlow<BoostStatusResponse?> = _boostStatus

    private val _boostedChannels = MutableStateFlow<List<BoostedChannel>>(emptyList())
    val boostedChannels: StateFlow<List<BoostedChannel>> = _boostedChannels

    /**
     * Filled only by loadReferral, which the caller awaits; init never loads it.
     */
    private val _referral = MutableStateFlow<ReferralResponse?>(null)
    val referral: StateFlow<ReferralResponse?> = _referral

    /**
     * Null means not loaded yet, which is different from an empty list. init does not load it;
     * only loadLeaderboard does.
     */
    private val _leaderboard = MutableStateFlow<List<FriendUser>?>(null)
    val leaderboard: StateFlow<List<FriendUser>?> = _leaderboard

    private val _transactions = MutableStateFlow<List<TransactionData>>(emptyList())
    val transactions: StateFlow<List<TransactionData>> = _transactions

    private val _notices = MutableStateFlow<List<NoticeData>>(emptyList())
    val notices: StateFlow<List<NoticeData>> = _notices

    /**
     * Set only through setUpdateAvailable, never by a server call in this class.
     */
    private val _updateInfo = MutableStateFlow<VersionResponse?>(null)
    val updateInfo: StateFlow<VersionResponse?> = _updateInfo

    // First call once a session token exists (and again when the network comes back).
    fun init(token: String) {
        this.token = token
        // Removing the old listener first stops repeated init calls from stacking handlers, each
        // of which would apply every update again.
        SocketManager.off("queue_update")
        // The first event argument is turned into text, parsed as a QueueResponse and applied the
        // same way as a direct queue call's result.
        SocketManager.on("queue_update") { args ->
            applyQueue(Gson().fromJson(args[0].toString(), QueueResponse::class.java))
        }
        // Skips connect when SocketManager reports it is already connected. The listener
        // registered above is kept either way.
        if (!SocketManager.isConnected()) SocketManager.connect(token)
        // These loads run as separate coroutines with no order between them. Leaderboard and
        // referral are not loaded here.
        loadProfile(); loadStreak(); loadDailyTasks(); loadChannelCards(); loadPromoVideos()
        loadBoostStatus(); loadBoostedChannels(); loadTransactions(); loadNotices()
    }

    fun loadProfile() = load(_profile) { RetrofitClient.api.getProfile(token) }
    fun loadStreak() = load(_streak) { RetrofitClient.api.getStreak(token) }
    /**
     * The response wrapper is unwrapped to its task list, and the same is done for boosted
     * channels below.
     */
    fun loadDailyTasks() = load(_dailyTasks) { RetrofitClient.api.getDailyTasks(token).tasks }
    fun loadChannelCards() = load(_channelCards) { RetrofitClient.api.getChannelCards(token) }
    fun loadPromoVideos() = load(_promoVideos) { RetrofitClient.api.getPromoVideos(token) }
    fun loadBoostStatus() = load(_boostStatus) { RetrofitClient.api.getBoostStatus(token) }
    fun loadBoostedChannels() = load(_boostedChannels) { RetrofitClient.api.getBoostedChannels(token).channels }
    fun loadTransactions() = load(_transactions) { RetrofitClient.api.getTransactions(token) }
    fun loadNotices() = load(_notices) { RetrofitClient.api.getNotices(token) }
    fun loadLeaderboard() = load(_leaderboard) { RetrofitClient.api.getLeaderboard(token) }

    // Keeps the call's result in the flow; a failure keeps the previous value.
    private fun <T> load(into: MutableStateFlow<T>, call: suspend () -> T) {
        // The caller gets no signal of completion or failure, and the coroutine is cancelled along
        // with the ViewModel.
        viewModelScope.launch {
            try { into.value = call() } catch (_: Exception) {}
        }
    }

    // Throws on failure: the caller shows its own "failed" state.
    suspend fun loadReferral() {
        // Unlike load, no coroutine is launched; the request runs in the caller's scope and
        // suspends it.
        _referral.value = RetrofitClient.api.getReferral(token)
    }

    override fun onCleared() {
        // Drops the socket listener, whose lambda captures this ViewModel, so no queue updates are
        // applied after clearing. The socket itself is not disconnected here.
        SocketManager.off("queue_update")
        super.onCleared()
    }

    fun setUpdateAvailable(info: VersionResponse?) {
        _updateInfo.value = info
    }

    fun claimDailyBonus(onResult: (Boolean, String) -> Unit) {
        viewModelScope.launch {
            try {
                val res = RetrofitClient.api.claimDailyBonus(token)
                // The reloads happen only when the server reports success. The callback fires
                // right away, before those separately launched reloads finish.
                if (res.success) { loadProfile(); loadDailyTasks() }
                onResult(res.success, res.message)
            } catch (e: Exception) {
                // The exception text is cut to 40 characters so the message stays short; the other
                // actions do the same.
                onResult(false, "❌ Bonus nahi mila: ${e.message?.take(40)}")
            }
        }
    }

    fun claimTask(taskId: String, onResult: (Boolean, String) -> Unit) {
        viewModelScope.launch {
            try {
                val res = RetrofitClient.api.claimTask(token, taskId)
                // Any reply that does not throw counts as success, and only its earned count is
                // read for the message.
                loadProfile(); loadDailyTasks()
                onResult(true, "✅ +${res.earned} coins mile!")
            } catch (e: Exception) {
                onResult(false, "❌ Reward nahi mila: ${e.message?.take(40)}")
            }
        }
    }

    fun submitWatchReward(coinsPerWatch: Int, onResult: (Boolean, String) -> Unit) {
        viewModelScope.launch {
            try {
                val res = RetrofitClient.api.submitWatchReward(token, WatchRewardRequest(coinsPerWatch))
                loadProfile()
                onResult(true, "✅ +${res.earned} coins mile!")
            } catch (e: Exception) {
                // The HTTP status is found by searching the exception text for 429, the daily
                // watch limit. Any other failure shows the trimmed message.
                onResult(false, if (e.message?.contains("429") == true) "❌ Aaj ki watch limit poori"
                    else "❌ Reward nahi mila: ${e.message?.take(40)}")
            }
        }
    }

    // ── Sub-for-sub queue ──
    fun joinQueue() = queueStep { RetrofitClient.api.joinQueue(token) }

    fun leaveQueue() = queueStep { RetrofitClient.api.leaveQueue(token) }

    fun skipMatch() = queueStep { RetrofitClient.api.skipMatch(token) }

    fun confirmSubscribe(matchId: String) = queueStep { RetrofitClient.api.confirmSubscribe(token, matchId) }

    private fun queueStep(call: suspend () -> QueueResponse) {
        viewModelScope.launch {
            // Failures are dropped, so the queue state stays as it was when a join, leave, skip or
            // confirm call fails.
            try { applyQueue(call()) } catch (_: Exception) {}
        }
    }

    // "done" (both confirmed, coins paid) ends the match like "idle".
    private fun applyQueue(res: QueueResponse) {
        val match = res.match
        // A "matched" status without a match object falls to Idle, as do "done" and any unknown
        // status. For example, "waiting" gives Waiting whether or not a match is present.
        _queueState.value = when {
            res.status == "matched" && match != null -> QueueState.Matched(match, res.partnerConfirmed)
            res.status == "waiting" -> QueueState.Waiting
            else -> QueueState.Idle
        }
        // Every queue reply carries the coin balance, and it is written even on Idle; while the
        // profile is still null nothing changes.
        _profile.value = _profile.value?.copy(coins = res.coins)
        // A finished match also reloads the whole profile on top of the coin patch.
        if (res.status == "done") loadProfile()
    }

    // A listed channel subscribed to: its reward is paid and the card leaves the list.
    fun subscribeChannel(matchId: String) {
        viewModelScope.launch {
            try {
                RetrofitClient.api.subscribeChannel(token, matchId)
                // The card is removed only after the server call returns, so a failed subscribe
                // leaves it on screen. Every card with that matchId is removed.
                _channelCards.value = _channelCards.value.filterNot { it.matchId == matchId }
                loadProfile()
            } catch (_: Exception) {}
        }
    }

    fun claimPromoVideo(videoId: String, onResult: (Boolean, String) -> Unit) {
        viewModelScope.launch {
            try {
                val res = RetrofitClient.api.claimPromoVideo(token, videoId)
                loadProfile()
                onResult(true, "+${res.earned} coins mile!")
            } catch (e: Exception) {
                // The status codes are matched as text in the exception message, in order, and the
                // first match wins.
                onResult(false, when {
                    e.message?.contains("409") == true -> "❌ Already claimed"
                    e.message?.contains("410") == true -> "❌ Promotion khatam ho gaya"
                    else -> "❌ Claim nahi hua: ${e.message?.take(40)}"
                })
            }
        }
    }

    fun submitVideoOrder(url: String, cost: Int, label: String, onResult: (Boolean, String) -> Unit) {
        viewModelScope.launch {
            try {
                val res = RetrofitClient.api.submitVideoOrder(token, VideoOrderRequest(url, cost, label))
                // A null server message becomes an empty string. The coin balance is not touched
                // here, unlike in buySubscribers.
                onResult(res.success, res.message ?: "")
            } catch (e: Exception) {
                onResult(false, "❌ Order nahi hua: ${e.message?.take(40)}")
            }
        }
    }

    fun buySubscribers(amount: Int, onResult: (Boolean, String) -> Unit) {
        viewModelScope.launch {
            try {
                val res = RetrofitClient.api.buySubscribers(token, BuySubsRequest(amount))
                // The balance from the reply is written before success is checked, so it applies
                // to a rejected order too.
                _profile.value = _profile.value?.copy(coins = res.remainingCoins)
                onResult(res.success, res.message ?: "")
            } catch (e: Exception) {
                onResult(false, "❌ Order nahi hua: ${e.message?.take(40)}")
            }
        }
    }

    // duration is a key of BoostStatusResponse.costs ("2h", "6h", "12h", "24h").
    fun boostChannel(duration: String, onResult: (Boolean, String) -> Unit) {
        viewModelScope.launch {
            try {
                val res = RetrofitClient.api.boostChannel(token, BoostRequest(duration))
                _profile.value = _profile.value?.copy(coins = res.coins)
                if (res.success) { loadBoostStatus(); loadBoostedChannels() }
                // Any unsuccessful reply is shown as too few coins, while the balance above is
                // still applied.
                onResult(res.success, if (res.success) "✅ Channel boost ho gaya" else "❌ Coins kam hain")
            } catch (e: Exception) {
                onResult(false, "❌ Boost nahi hua: ${e.message?.take(40)}")
            }
        }
    }

    fun applyReferral(code: String, onResult: (Boolean, String) -> Unit) {
        viewModelScope.launch {
            try {
                val res = RetrofitClient.api.applyReferral(token, ReferralApplyRequest(code))
                loadProfile()
                onResult(true, "✅ +${res.earned} coins mile!")
            } catch (e: Exception) {
                onResult(false, when {
                    // Checked in the order 404, 409, 400; the first code found in the message
                    // picks the text.
                    e.message?.contains("404") == true -> "❌ Galat referral code"
                    e.message?.contains("409") == true -> "❌ Referral pehle hi use ho chuka"
                    e.message?.contains("400") == true -> "❌ Apna code nahi chalega"
                    else -> "❌ Referral nahi hua: ${e.message?.take(40)}"
                })
            }
        }
    }

    companion object {
        val `$stable`: Int = 0
    }
}
