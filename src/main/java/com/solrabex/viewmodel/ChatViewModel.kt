/*
 * Holds the whole chat UI state as StateFlows and keeps it in step with a REST API and a socket
 * connection. A room's messages live in three places: the in-memory _messageCache keyed by room
 * id, one JSON file per room on disk, and _messages, which only holds the open room's list. Most
 * changes read the cache (falling back to disk), write both back, and copy the result into
 * _messages when that room is open. REST calls run in viewModelScope and report their outcome
 * through _toastMsg, telling some failures apart by a status code inside the exception message.
 * Socket handlers registered at construction feed new, edited and deleted messages and room
 * changes through the same helpers, and onCleared unregisters them.
 */
package com.solrabex.viewmodel

import android.app.Application
import android.content.Context
import android.net.Uri
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.solrabex.data.BlockedUser
import com.solrabex.data.ChatMessage
import com.solrabex.data.ChatRequest
import com.solrabex.data.ChatRoom
import com.solrabex.data.ChatUser
import com.solrabex.data.CreateDmRequest
import com.solrabex.data.CreateGroupRequest
import com.solrabex.data.EditMsgRequest
import com.solrabex.data.GroupAcceptRequest
import com.solrabex.data.GroupInfoResponse
import com.solrabex.data.GroupInviteNotif
import com.solrabex.data.GroupInviteRequest
import com.solrabex.data.GroupMember
import com.solrabex.data.GroupSearchResult
import com.solrabex.data.PinRequest
import com.solrabex.data.ReactRequest
import com.solrabex.data.ReplyRef
import com.solrabex.data.SendMessageRequest
import com.solrabex.data.SubAdminRequest
import com.solrabex.network.RetrofitClient
import com.solrabex.network.SocketManager
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONArray
import org.json.JSONObject

// Open so that Java can cast an app.ui.ViewModelHolder to it.
open class ChatViewModel(application: Application) : AndroidViewModel(application) {

    // Yeh in-app banner ka data hai: kis room mein kisne kya likha
    data class InAppNotif(val roomId: String, val roomName: String, val senderName: String, val text: String)

    /**
     * One parser is shared by the socket handlers (payload to ChatMessage, ChatRoom and others)
     * and by the disk cache (list to JSON and back).
     */
    private val gson = Gson()
    /**
     * Holds the raw token under "token", a "hidden_<roomId>" string set per room and a
     * "wallpaper_<roomId>" entry per chat.
     */
    private val prefs = application.getSharedPreferences("prefs", Context.MODE_PRIVATE)

    // The Authorization value; read from prefs the first time getToken() is asked.
    @JvmField var token: String = ""
    // My own user id, from the profile; own messages come back over the socket too.
    internal var myId: String? = null

    /**
     * Always replaced with a new list, never changed in place, so collectors see each change;
     * several paths re-sort it with the room comparators after inserting.
     */
    private val _rooms = MutableStateFlow<List<ChatRoom>>(emptyList())
    val rooms: StateFlow<List<ChatRoom>> = _rooms

    /**
     * Null while no room is open; most helpers compare its _id with a message's roomId to decide
     * whether _messages must be updated as well.
     */
    private val _openRoom = MutableStateFlow<ChatRoom?>(null)
    val openRoom: StateFlow<ChatRoom?> = _openRoom

    /**
     * Only ever the open room's list; closeRoom empties it, while the per-room lists stay in
     * _messageCache.
     */
    internal val _messages = MutableStateFlow<List<ChatMessage>>(emptyList())
    val messages: StateFlow<List<ChatMessage>> = _messages
    /**
     * A missing key means "not read yet" and makes callers fall back to disk; an empty list means
     * cleared (clearLocal stores one), so the old disk file is not read again. Socket handlers
     * move into viewModelScope before touching it.
     */
    internal val _messageCache = mutableMapOf<String, List<ChatMessage>>()

    internal val _isTyping = MutableStateFlow(false)
    val isTyping: StateFlow<Boolean> = _isTyping
    /**
     * Pending reset of the typing flag; each typing event cancels it and may start a new one, so
     * only the latest event's timer counts.
     */
    private var typingJob: Job? = null

    /**
     * Stays set until clearToast or the next message replaces it; StateFlow ignores an equal
     * value, so the same text set twice in a row is emitted once.
     */
    internal val _toastMsg = MutableStateFlow<String?>(null)
    val toastMsg: StateFlow<String?> = _toastMsg

    /**
     * In this class it is only trimmed, by the request_accepted handler, which drops the request
     * sent to the accepted room's other user.
     */
    internal val _sentRequests = MutableStateFlow<List<ChatRequest>>(emptyList())
    val sentRequests: StateFlow<List<ChatRequest>> = _sentRequests

    /**
     * User ids; replaced wholesale by loadRooms and by every online_users event.
     */
    private val _onlineUsers = MutableStateFlow<Set<String>>(emptySet())
    val onlineUsers: StateFlow<Set<String>> = _onlineUsers

    /**
     * sendMessage takes it and clears it before the request goes out, so a second send never
     * reuses the same reply.
     */
    private val _replyTo = MutableStateFlow<ReplyRef?>(null)
    val replyTo: StateFlow<ReplyRef?> = _replyTo
    // The message whose long-press menu is open.
    private val _contextMsg = MutableStateFlow<ChatMessage?>(null)
    val contextMsg: StateFlow<ChatMessage?> = _contextMsg

    /**
     * Only set for messages from other users in rooms that are not open; clearInAppNotif resets
     * it.
     */
    private val _inAppNotif = MutableStateFlow<InAppNotif?>(null)
    val inAppNotif: StateFlow<InAppNotif?> = _inAppNotif

    /**
     * May describe a room other than the open one, so searchUsersForGroup checks the room id
     * before using its member list.
     */
    private val _groupInfo = MutableStateFlow<GroupInfoResponse?>(null)
    val groupInfo: StateFlow<GroupInfoResponse?> = _groupInfo

    // Incoming chat requests (the popup shows the first) and the users I blocked
    private val _pendingRequests = MutableStateFlow<List<ChatRequest>>(emptyList())
    val pendingRequests: StateFlow<List<ChatRequest>> = _pendingRequests
    private val _blockedUsers = MutableStateFlow<List<BlockedUser>>(emptyList())
    val blockedUsers: StateFlow<List<BlockedUser>> = _blockedUsers

    // Starred list and pinned message panels
    private val _starredMessages = MutableStateFlow<List<ChatMessage>>(emptyList())
    val starredMessages: StateFlow<List<ChatMessage>> = _starredMessages
    private val _showStarred = MutableStateFlow(false)
    val showStarred: StateFlow<Boolean> = _showStarred
    private val _showPinned = MutableStateFlow(false)
    val showPinned: StateFlow<Boolean> = _showPinned
    /**
     * Derived, not stored by the server: the last message in the list with pinned set, recomputed
     * on open, on replaceMessage and after a clear.
     */
    private val _pinnedMessage = MutableStateFlow<ChatMessage?>(null)
    val pinnedMessage: StateFlow<ChatMessage?> = _pinnedMessage

    // New chat dialog: user search and group search results
    private val _showNewChat = MutableStateFlow(false)
    val showNewChat: StateFlow<Boolean> = _showNewChat
    private val _users = MutableStateFlow<List<ChatUser>>(emptyList())
    val users: StateFlow<List<ChatUser>> = _users
    private val _groupResults = MutableStateFlow<List<GroupSearchResult>>(emptyList())
    val groupResults: StateFlow<List<GroupSearchResult>> = _groupResults

    // Group invite popup
    private val _groupInvite = MutableStateFlow<GroupInviteNotif?>(null)
    val groupInvite: StateFlow<GroupInviteNotif?> = _groupInvite

    // Community chat, oldest first
    private val _communityMessages = MutableStateFlow<List<ChatMessage>>(emptyList())
    val communityMessages: StateFlow<List<ChatMessage>> = _communityMessages

    // Chat wallpaper per room id, kept in prefs
    private val _chatWallpapers = MutableStateFlow(
        prefs.all.filterKeys { it.startsWith("wallpaper_") }.map { (k, v) -> k.removePrefix("wallpaper_") to v.toString() }.toMap())
    /**
     * Seeded once from every prefs key that starts with "wallpaper_", with the prefix removed,
     * e.g. "wallpaper_r1" becomes key "r1"; setChatWallpaper keeps the map and prefs in step after
     * that.
     */
    val chatWallpapers: StateFlow<Map<String, String>> = _chatWallpapers

    /**
     * Handlers are registered at construction, so events that arrive before loadRooms are still
     * handled.
     */
    init {
        listenSocket()
    }

    /**
     * Reads prefs only while token is empty: a stored "abc" becomes "Bearer abc" and is kept, so a
     * token changed in prefs later is not picked up. With nothing stored, token stays empty and
     * prefs is read again on the next call.
     */
    fun getToken(): String {
        if (token.isEmpty()) token = prefs.getString("token", null)?.let { "Bearer $it" } ?: ""
        return token
    }

    //  ROOMS — list, newest lastTime first
    fun loadRooms() {
        viewModelScope.launch {
            try {
                // Both calls share one try, so a failed profile call also skips the online list;
                // myId stays null and is fetched again on the next loadRooms.
                if (myId == null) myId = RetrofitClient.api.getProfile(getToken())._id
                _onlineUsers.value = RetrofitClient.api.getOnlineUsers(getToken()).onlineUsers.toSet()
            } catch (_: Exception) {}
            try {
                // On failure the previous room list stays as it was; only a toast is shown.
                _rooms.value = RetrofitClient.api.getRooms(getToken()).sortedWith(LoadRoomsComparator<ChatRoom>())
            } catch (_: Exception) {
                _toastMsg.value = "❌ Chats load nahi hui"
            }
            // Runs after the room list, each step with its own try, so one failure does not stop
            // the offline merge or the request and block lists.
            loadOfflineMessages()
            loadRequestsAndBlocks()
        }
    }

    private suspend fun loadRequestsAndBlocks() {
        try {
            // If the pending list fails, the blocked list is skipped too, but sent requests are
            // still refreshed below.
            _pendingRequests.value = RetrofitClient.api.getPendingRequests(getToken()).requests
            _blockedUsers.value = RetrofitClient.api.getBlockedUsers(getToken()).blockedUsers
        } catch (_: Exception) {}
        refreshSentRequests19()
    }

    fun loadGroupInfo(roomId: String) {
        viewModelScope.launch {
            try {
                _groupInfo.value = RetrofitClient.api.getGroupInfo(getToken(), roomId)
            } catch (_: Exception) {}
        }
    }

    /**
     * Only as fresh as the last online_users event or loadRooms call.
     */
    fun isUserOnline(userId: String): Boolean = userId in _onlineUsers.value

    //  OFFLINE — jo messages socket band hone pe aaye, woh cache aur disk mein daalo
    private suspend fun loadOfflineMessages() {
        try {
            // Each room in the reply is merged on its own: ids already in the cache or on disk are
            // skipped, the rest are appended, and the list is re-sorted and saved.
            val response = RetrofitClient.api.getOfflineMessages(getToken())
            // A count of 0 returns before any merge, and no toast is shown.
            if (response.count == 0) return
            response.messages.groupBy { it.roomId }.forEach { (roomId, list) ->
                val known = _messageCache[roomId] ?: loadMessagesFromDisk(roomId)
                // Rebuilt with only these ten fields, so any other field, such as pinned, edited
                // or fileSize, takes the class default.
                val added = list.filter { m -> known.none { it._id == m._id } }.map {
                    ChatMessage(it._id, it.roomId, it.senderId, it.senderName, it.senderPic, it.text,
                        it.createdAt, it.fileUrl, it.fileType, it.fileName)
                }
                // Example: known [a, b] and offline [b, c] give added [c]; [a, b, c] is then
                // sorted with the socket comparator.
                val merged = (known + added).sortedWith(ListenSocketMessageComparator<ChatMessage>())
                _messageCache[roomId] = merged
                saveMessagesToDisk(roomId, merged)
                if (_openRoom.value?._id == roomId) _messages.value = merged
            }
            // Uses the server's count, which may include messages that were already cached and
            // filtered out above.
            _toastMsg.value = "📩 ${response.count} naye messages aaye"
        } catch (_: Exception) {}
    }

    //  OPEN / CLOSE ROOM — pehle cache ya disk se dikhao, phir server se taaza list
    fun openRoom(room: ChatRoom) {
        // Resets the per-room UI state first, so a reply or typing flag from the previous room
        // does not carry over.
        _openRoom.value = room
        _isTyping.value = false
        _replyTo.value = null
        // The local copy is shown at once; the server list below replaces it when it arrives.
        val opened = _messageCache[room._id] ?: loadMessagesFromDisk(room._id)
        _messages.value = opened
        _pinnedMessage.value = opened.lastOrNull { it.pinned }
        // The unread count is zeroed only locally here.
        _rooms.value = _rooms.value.map { if (it._id == room._id) it.copy(unread = 0) else it }
        viewModelScope.launch {
            try {
                // Ids the user deleted or cleared "for me" are dropped from the server list. The
                // !! holds because a non-null default is passed.
                val hidden = prefs.getStringSet("hidden_${room._id}", emptySet())!!
                val list = RetrofitClient.api.getMessages(getToken(), room._id).messages.filter { it._id !in hidden }
                // Room khulne ke baad jo aaye (upload hota voice placeholder, socket se aaya message) woh server list ke baad bane rahe
                val isOpen = _openRoom.value?._id == room._id
                // opened is the list shown at open time. Anything now in _messages that is not in
                // opened and not in the server list arrived in between and is kept after the
                // server list. E.g. opened [a, b], server [a, b, c], _messages [a, b, t1] gives
                // [a, b, c, t1]. If another room was opened meanwhile, the server list is only
                // cached.
                val merged = if (isOpen) list + _messages.value.filter { m -> m !in opened && list.none { it._id == m._id } } else list
                _messageCache[room._id] = merged
                saveMessagesToDisk(room._id, merged)
                if (isOpen) {
                    _messages.value = merged
                    _pinnedMessage.value = merged.lastOrNull { it.pinned }
                }
            } catch (e: Exception) {
                // On failure the cached or disk copy stays on screen.
                _toastMsg.value = "Messages load nahi hue"
            }
        }
    }

    fun closeRoom() {
        // The cache and disk file are left alone, so reopening shows the room at once.
        _openRoom.value = null
        _messages.value = emptyList()
        _isTyping.value = false
        _replyTo.value = null
        _contextMsg.value = null
        _pinnedMessage.value = null
        _showPinned.value = false
        _showStarred.value = false
    }

    fun onTyping(roomId: String, isTyping: Boolean) {
        // Only emits; the local typing flag is driven by incoming typing events.
        SocketManager.emit("typing", JSONObject().put("roomId", roomId).put("isTyping", isTyping))
    }

    //  REPLY
    fun setReply(msg: ChatMessage) {
        // A snapshot of id, text and sender name, so a later edit of the message does not change
        // the reply preview.
        _replyTo.value = ReplyRef(msg._id, msg.text, msg.senderName)
    }

    // Long press: is message ka menu khulta hai
    fun showContextMenu(msg: ChatMessage) {
        _contextMsg.value = msg
    }

    fun clearReply() {
        _replyTo.value = null
    }

    fun setReplyFromContext() {
        // The menu closes even when no message was held.
        _contextMsg.value?.let { setReply(it) }
        _contextMsg.value = null
    }

    fun dismissContext() {
        _contextMsg.value = null
    }

    //  SEND — text, picked file, voice note
    fun sendMessage(roomId: String, text: String) {
        val reply = _replyTo.value
        // Cleared before launching, so the compose bar drops the reply preview right away.
        _replyTo.value = null
        viewModelScope.launch {
            try {
                // The server's saved message is added directly; its socket echo is later skipped
                // in onNewMessage because the sender is myId.
                val saved = RetrofitClient.api.sendMessage(getToken(), SendMessageRequest(roomId, text, reply))
                addOwnMessage(roomId, saved)
            } catch (e: Exception) {
                // Status codes are picked out by searching the exception message for the code
                // text; "403" selects the blocked text.
                _toastMsg.value = if (e.message?.contains("403") == true) "❌ Message nahi gaya (blocked)" else "❌ Message nahi gaya"
            }
        }
    }

    fun sendFile(roomId: String, uri: Uri, mimeType: String, displayName: String) {
        viewModelScope.launch {
            try {
                // The whole file is read into memory; a null stream or zero bytes ends with a
                // toast and no upload.
                val bytes = getApplication<Application>().contentResolver.openInputStream(uri)?.use { it.readBytes() }
                if (bytes == null || bytes.isEmpty()) {
                    _toastMsg.value = "File empty hai"
                    return@launch
                }
                // Sent as a multipart part named "file" with the room id as a text/plain part; an
                // unparseable mimeType gives a null media type.
                val part = MultipartBody.Part.createFormData("file", displayName, bytes.toRequestBody(mimeType.toMediaTypeOrNull()))
                val saved = RetrofitClient.api.uploadChatFile(getToken(), part, roomId.toRequestBody("text/plain".toMediaTypeOrNull()))
                addOwnMessage(roomId, saved)
            } catch (e: Exception) {
                // A message containing "413" means the server refused the size.
                _toastMsg.value = if (e.message?.contains("413") == true) "❌ File size limit 50MB only" else "❌ File send nahi ho saka"
            }
        }
    }

    fun sendVoiceFile(roomId: String, file: File) {
        // Placeholder turant dikhta hai; upload ke baad server wala message iski jagah leta hai
        val tempId = "temp_" + System.currentTimeMillis()
        // If myId is not loaded yet the sender is empty. fileUrl is the local path, so the note
        // can be played before the upload ends.
        val placeholder = ChatMessage(tempId, roomId, myId ?: "", text = "", createdAt = isoNow(),
            fileUrl = file.absolutePath, fileType = "audio/m4a", fileName = file.name, fileSize = file.length())
        // The placeholder only goes into _messages, not into the cache or disk, and is only shown
        // when this room is open.
        if (_openRoom.value?._id == roomId) _messages.value = _messages.value + placeholder
        // The upload runs in the private overload, which gets tempId to swap the placeholder for
        // the saved message.
        viewModelScope.launch { sendVoiceFile(file, roomId, tempId) }
    }

    /**
     * Drops the message if its id is already cached, appends it without sorting, saves it, shows
     * it if the room is open, then lets handleIncomingRoom update the room row.
     */
    private fun addOwnMessage(roomId: String, saved: ChatMessage) {
        val list = (_messageCache[roomId] ?: loadMessagesFromDisk(roomId))
        if (list.any { it._id == saved._id }) return
        val updated = list + saved
        _messageCache[roomId] = updated
        saveMessagesToDisk(roomId, updated)
        if (_openRoom.value?._id == roomId) _messages.value = updated
        handleIncomingRoom(saved)
    }

    //  MESSAGE ACTIONS — long-press menu ka message (contextMsg) par
    fun pinMessage() {
        val msg = _contextMsg.value ?: return
        _contextMsg.value = null
        viewModelScope.launch {
            try {
                // The server toggles the pin, and saved.pinned tells which way it went.
                val saved = RetrofitClient.api.pinMessage(getToken(), PinRequest(msg._id, msg.roomId))
                // Ek room mein ek hi pinned message rehta hai
                replaceMessage(saved) { if (it.pinned && saved.pinned) it.copy(pinned = false) else it }
                _toastMsg.value = if (saved.pinned) "📌 Message pin ho gaya" else "Message unpin ho gaya"
            } catch (e: Exception) {
                _toastMsg.value = if (e.message?.contains("403") == true) "❌ Pin karne ki permission nahi" else "❌ Pin nahi hua"
            }
        }
    }

    fun showPinnedPanel() {
        _showPinned.value = true
    }

    fun hidePinnedPanel() {
        _showPinned.value = false
    }

    fun starMessage() {
        val msg = _contextMsg.value ?: return
        _contextMsg.value = null
        viewModelScope.launch {
            try {
                // The server replies with the full starred list, so the toast is chosen by whether
                // this id is now in it.
                val starred = RetrofitClient.api.starMessage(getToken(), msg._id)
                _starredMessages.value = starred
                _toastMsg.value = if (starred.any { it._id == msg._id }) "⭐ Starred" else "Unstarred"
            } catch (_: Exception) {
                _toastMsg.value = "❌ Star nahi hua"
            }
        }
    }

    fun showStarredPanel() {
        // The panel opens at once with the old list, which is replaced when the fetch returns; a
        // failure leaves the old list.
        _showStarred.value = true
        viewModelScope.launch {
            try {
                _starredMessages.value = RetrofitClient.api.getStarredMessages(getToken())
            } catch (_: Exception) {}
        }
    }

    fun hideStarredPanel() {
        _showStarred.value = false
    }

    fun reactToMessage(emoji: String) {
        val msg = _contextMsg.value ?: return
        _contextMsg.value = null
        viewModelScope.launch {
            try {
                // The server returns the whole updated message, which replaceMessage puts in every
                // list.
                replaceMessage(RetrofitClient.api.reactToMessage(getToken(), msg._id, ReactRequest(emoji)))
            } catch (_: Exception) {
                _toastMsg.value = "❌ Reaction nahi gaya"
            }
        }
    }

    // "Edit ✏️" menu ko band nahi karta, isliye contextMsg wahi message hai
    fun editMessage(newText: String) {
        val msg = _contextMsg.value ?: return
        _contextMsg.value = null
        // A blank text still closes the menu but sends nothing.
        if (newText.isBlank()) return
        viewModelScope.launch {
            try {
                val res = RetrofitClient.api.editMessage(getToken(), msg._id, EditMsgRequest(newText.trim()))
                // Only text and edited come from the reply; every other field comes from the local
                // copy of the message.
                replaceMessage(msg.copy(text = res.text, edited = res.edited))
                _toastMsg.value = "✏️ Message edit ho gaya"
            } catch (e: Exception) {
                _toastMsg.value = if (e.message?.contains("403") == true) "❌ Sirf apna message edit kar sakte ho" else "❌ Edit nahi hua"
            }
        }
    }

    fun deleteMessageForEveryone(msgId: Any?) {
        val roomId = _openRoom.value?._id ?: return
        // Only works while a room is open; that room's id goes to the shared delete helper.
        viewModelScope.launch { deleteMessageById(true, msgId as String, roomId) }
    }

    fun deleteMessageForMe(msgId: Any?) {
        val roomId = _openRoom.value?._id ?: return
        // Hidden in prefs first, so a later server list does not bring the message back even if
        // the delete call below fails.
        hideForMe(roomId, listOf(msgId as String))
        viewModelScope.launch { deleteMessageById(false, msgId as String, roomId) }
    }

    fun forwardMessage(msgId: Any?, room: ChatRoom) {
        // Fills the token field before the coroutine starts.
        getToken()
        viewModelScope.launch { forwardMessage(msgId as String, listOf(room._id)) }
    }

    fun forwardMessage(room: ChatRoom, text: String) {
        getToken()
        viewModelScope.launch { forwardMessage(text, listOf(room._id)) }
    }

    // Server ke jawab wala message list, cache aur disk mein badlo
    private fun replaceMessage(saved: ChatMessage, others: (ChatMessage) -> ChatMessage = { it }) {
        // Items are matched by _id; others is applied to every other item. If saved is not in the
        // cache, only others changes the list.
        val list = (_messageCache[saved.roomId] ?: loadMessagesFromDisk(saved.roomId))
            .map { if (it._id == saved._id) saved else others(it) }
        _messageCache[saved.roomId] = list
        saveMessagesToDisk(saved.roomId, list)
        if (_openRoom.value?._id == saved.roomId) {
            // Each shown message is looked up in the new list and kept when absent there, so items
            // only in _messages, such as a voice placeholder, stay on screen.
            _messages.value = _messages.value.map { m -> list.firstOrNull { it._id == m._id } ?: m }
            _pinnedMessage.value = list.lastOrNull { it.pinned }
        }
        // The starred panel is updated the same way, so an edit or reaction shows there too.
        _starredMessages.value = _starredMessages.value.map { if (it._id == saved._id) saved else it }
    }

    //  CLEAR CHAT — sabke liye (server) ya sirf mere liye (local)
    fun clearChat() {
        val roomId = _openRoom.value?._id ?: return
        viewModelScope.launch {
            try {
                // The server clears first; local data is only cleared when that call succeeds.
                RetrofitClient.api.clearChat(getToken(), roomId)
                clearLocal(roomId)
                _toastMsg.value = "Chat clear ho gayi"
            } catch (e: Exception) {
                _toastMsg.value = if (e.message?.contains("403") == true) "❌ Sirf admin chat clear kar sakte hain" else "❌ Chat clear nahi hui"
            }
        }
    }

    fun clearChatForMe() {
        val roomId = _openRoom.value?._id ?: return
        // Hides the ids currently shown, so the next server list for this room comes back empty of
        // them.
        hideForMe(roomId, _messages.value.map { it._id })
        clearLocal(roomId)
        _toastMsg.value = "Chat aapke liye clear ho gayi"
    }

    // Deleted or cleared for me: kept in prefs, so that the server's list doesn't bring them back
    private fun hideForMe(roomId: String, ids: List<String>) =
        prefs.edit().putStringSet("hidden_$roomId", prefs.getStringSet("hidden_$roomId", emptySet())!! + ids).apply()

    private fun clearLocal(roomId: String) {
        // An empty list is stored rather than removing the key, so the next read does not fall
        // back to the old disk file.
        _messageCache[roomId] = emptyList()
        saveMessagesToDisk(roomId, emptyList())
        if (_openRoom.value?._id == roomId) {
            _messages.value = emptyList()
            _pinnedMessage.value = null
        }
        // The room row keeps its lastTime, but its preview text is blanked.
        _rooms.value = _rooms.value.map { if (it._id == roomId) it.copy(lastMessage = "") else it }
    }

    //  DISAPPEARING — 0 off, 1 24 ghante, 2 7 din, 3 90 din
    fun setDisappearing(roomId: String, option: Int) {
        // The option goes to the server as is; the toast only tells 0 apart from the other
        // options.
        viewModelScope.launch {
            try {
                val room = RetrofitClient.api.setDisappearing(getToken(), roomId, option)
                updateRoom(room)
                _toastMsg.value = if (option == 0) "⏱ Disappearing messages off" else "⏱ Disappearing messages on"
            } catch (e: Exception) {
                _toastMsg.value = if (e.message?.contains("403") == true) "❌ Permission nahi hai" else "❌ Setting save nahi hui"
            }
        }
    }

    private fun updateRoom(room: ChatRoom) {
        // The server's room replaces the row, but the local unread count is kept; the open room is
        // swapped too, so its header shows the new settings.
        _rooms.value = _rooms.value.map { if (it._id == room._id) room.copy(unread = it.unread) else it }
        if (_openRoom.value?._id == room._id) _openRoom.value = room
    }

    //  WALLPAPER — har chat ka apna, prefs mein
    fun setChatWallpaper(chatId: String, wallpaper: Any?) {
        // Any object is stored through toString; null removes the entry from both prefs and the
        // map.
        val value = wallpaper?.toString()
        prefs.edit().apply { if (value == null) remove("wallpaper_$chatId") else putString("wallpaper_$chatId", value) }.apply()
        _chatWallpapers.value = if (value == null) _chatWallpapers.value - chatId else _chatWallpapers.value + (chatId to value)
    }

    //  BLOCK — khuli DM ka doosra user, ya blocked list se
    fun blockUser(onResult: (Boolean, String) -> Unit) {
        // Only acts when the open room has an otherUserId; otherwise it returns without calling
        // onResult.
        val userId = _openRoom.value?.otherUserId ?: return
        viewModelScope.launch {
            try {
                RetrofitClient.api.blockUser(getToken(), userId)
                // The blocked list is fetched again, not changed locally.
                loadBlockedUsers()
                _toastMsg.value = "🚫 User block ho gaya"
                onResult(true, "🚫 User block ho gaya")
            } catch (e: Exception) {
                _toastMsg.value = "❌ Block nahi hua"
                onResult(false, "❌ Block nahi hua")
            }
        }
    }

    fun unblockUser(onResult: (Boolean, String) -> Unit) {
        val userId = _openRoom.value?.otherUserId ?: return
        viewModelScope.launch {
            val ok = unblock(userId)
            // unblock has just set the toast text, which is passed on to the caller.
            onResult(ok, _toastMsg.value ?: "")
        }
    }

    fun unblockUserById(userId: String, roomId: String) {
        viewModelScope.launch {
            // The room list is reloaded only when the unblock worked, a roomId was given and that
            // room is not in the list yet.
            if (unblock(userId) && roomId.isNotEmpty() && _rooms.value.none { it._id == roomId }) loadRooms()
        }
    }

    private suspend fun unblock(userId: String): Boolean = try {
        RetrofitClient.api.unblockUser(getToken(), userId)
        // Trimmed locally, not fetched again.
        _blockedUsers.value = _blockedUsers.value.filter { it.userId != userId }
        _toastMsg.value = "✅ User unblock ho gaya"
        true
    } catch (e: Exception) {
        _toastMsg.value = "❌ Unblock nahi hua"
        false
    }

    private suspend fun loadBlockedUsers() {
        try {
            _blockedUsers.value = RetrofitClient.api.getBlockedUsers(getToken()).blockedUsers
        } catch (_: Exception) {}
    }

    //  CHAT REQUESTS — aayi hui (pending) aur bheji hui (sent)
    fun respondChatRequest(id: String, accept: Boolean) {
        // A decline goes to rejectChatRequest; the code below only runs for accept.
        if (!accept) return rejectChatRequest(id)
        // Removed at once so the popup moves to the next request; the list is fetched again below,
        // success or not.
        _pendingRequests.value = _pendingRequests.value.filter { it._id != id }
        viewModelScope.launch {
            try {
                val room = RetrofitClient.api.acceptChatRequest(getToken(), id).room
                // The accepted room is added only when its id is not listed yet, then the list is
                // re-sorted.
                if (_rooms.value.none { it._id == room._id }) _rooms.value = (listOf(room) + _rooms.value).sortedWith(LoadRoomsComparator<ChatRoom>())
                _toastMsg.value = "✅ Request accept ho gayi"
            } catch (_: Exception) {
                _toastMsg.value = "❌ Request accept nahi hui"
            }
            loadPendingRequests()
        }
    }

    fun rejectChatRequest(requestId: String) {
        _pendingRequests.value = _pendingRequests.value.filter { it._id != requestId }
        viewModelScope.launch {
            try {
                RetrofitClient.api.rejectChatRequest(getToken(), requestId)
            } catch (_: Exception) {}
            loadPendingRequests()
        }
    }

    // Server ki list hi sahi hai: jawab ke baad dobara lo
    private suspend fun loadPendingRequests() {
        try {
            _pendingRequests.value = RetrofitClient.api.getPendingRequests(getToken()).requests
        } catch (_: Exception) {}
    }

    //  NEW CHAT — user dhoondo; dost ho to DM, warna chat request
    fun loadUsers(query: String) {
        viewModelScope.launch {
            try {
                // On failure the previous results stay.
                _users.value = RetrofitClient.api.searchUsers(getToken(), query)
            } catch (_: Exception) {}
        }
    }

    fun showNewChatDialog() {
        _showNewChat.value = true
    }

    fun hideNewChatDialog() {
        _showNewChat.value = false
        // Closing the dialog also clears both result lists, so it reopens empty.
        _users.value = emptyList()
        _groupResults.value = emptyList()
    }

    fun startChat(userId: String) {
        viewModelScope.launch {
            try {
                val room = RetrofitClient.api.createDm(getToken(), CreateDmRequest(userId)).room
                // A new DM room goes to the front without sorting; an existing one is only opened.
                if (_rooms.value.none { it._id == room._id }) _rooms.value = listOf(room) + _rooms.value
                openRoom(room)
            } catch (e: Exception) {
                // A message containing "403" means a DM is not allowed yet, so a chat request is
                // sent instead; any other error ends here.
                if (e.message?.contains("403") != true) {
                    _toastMsg.value = "❌ Chat shuru nahi hui"
                    return@launch
                }
                try {
                    RetrofitClient.api.sendChatRequest(getToken(), CreateDmRequest(userId))
                    refreshSentRequests19()
                    _toastMsg.value = "📨 Chat request bhej di"
                } catch (e2: Exception) {
                    _toastMsg.value = if (e2.message?.contains("403") == true) "❌ Request nahi bhej sakte (blocked)" else "❌ Request nahi gayi"
                }
            }
        }
    }

    //  GROUPS — search, join, create
    fun searchGroups(query: String) {
        viewModelScope.launch {
            try {
                _groupResults.value = RetrofitClient.api.searchGroups(getToken(), query)
            } catch (_: Exception) {}
        }
    }

    fun joinGroup(roomId: String) {
        viewModelScope.launch {
            try {
                joined(RetrofitClient.api.joinGroup(getToken(), roomId).room)
            } catch (e: Exception) {
                _toastMsg.value = if (e.message?.contains("403") == true) "❌ Aap is group se blocked ho" else "❌ Group join nahi hua"
            }
        }
    }

    fun joinGroupByLink(link: String) {
        viewModelScope.launch {
            try {
                // Only the last path segment is sent as the invite code, e.g. ".../join/CODE/"
                // gives "CODE".
                joined(RetrofitClient.api.joinGroupByLink(getToken(), link.trimEnd('/').substringAfterLast('/')).room)
            } catch (e: Exception) {
                _toastMsg.value = if (e.message?.contains("404") == true) "❌ Invite link galat hai" else "❌ Group join nahi hua"
            }
        }
    }

    private fun joined(room: ChatRoom) {
        // Any row with the same id is replaced, so joining twice does not duplicate the room.
        _rooms.value = (_rooms.value.filter { it._id != room._id } + room).sortedWith(AcceptGroupInviteRoomComparator<ChatRoom>())
        _toastMsg.value = "✅ ${room.name} join ho gaya"
    }

    fun createGroup(name: String, memberIds: List<String>) {
        viewModelScope.launch {
            try {
                val room = RetrofitClient.api.createGroup(getToken(), CreateGroupRequest(name, memberIds)).room
                // The new group goes first without sorting.
                _rooms.value = listOf(room) + _rooms.value.filter { it._id != room._id }
                _toastMsg.value = "✅ Group ban gaya"
            } catch (_: Exception) {
                _toastMsg.value = "❌ Group nahi bana"
            }
        }
    }

    //  GROUP INVITES — link, member bulao, aaya hua invite
    fun getGroupInviteLink(roomId: String, onLink: (String) -> Any?) {
        viewModelScope.launch {
            try {
                onLink(RetrofitClient.api.getGroupInviteLink(getToken(), roomId).inviteLink)
            } catch (e: Exception) {
                _toastMsg.value = if (e.message?.contains("403") == true) "❌ Invite link sirf admin bana sakte hain" else "❌ Link nahi mila"
            }
        }
    }

    fun searchUsersForGroup(query: String, onResult: (List<ChatUser>) -> Any?) {
        viewModelScope.launch {
            try {
                // Current members are excluded only when groupInfo belongs to the open room;
                // otherwise no one is filtered out.
                val members = _groupInfo.value?.takeIf { it.room._id == _openRoom.value?._id }?.members.orEmpty().map { it._id }
                onResult(RetrofitClient.api.searchUsers(getToken(), query).filter { it._id !in members })
            } catch (_: Exception) {
                onResult(emptyList())
            }
        }
    }

    fun inviteMemberToGroup(groupId: String, userId: String) {
        viewModelScope.launch {
            try {
                RetrofitClient.api.inviteMember(getToken(), GroupInviteRequest(groupId, userId))
                _toastMsg.value = "📨 Invite bhej diya"
            } catch (e: Exception) {
                _toastMsg.value = when {
                    // A message containing "409" means the user is already a member.
                    e.message?.contains("409") == true -> "Yeh pehle se member hai"
                    e.message?.contains("403") == true -> "❌ Invite karne ki permission nahi"
                    else -> "❌ Invite nahi gaya"
                }
            }
        }
    }

    fun acceptGroupInvite(roomId: String) {
        // The popup closes before the call; a failure only shows a toast.
        _groupInvite.value = null
        viewModelScope.launch {
            try {
                joined(RetrofitClient.api.acceptGroupInvite(getToken(), GroupAcceptRequest(roomId)).room)
            } catch (e: Exception) {
                _toastMsg.value = if (e.message?.contains("403") == true) "❌ Aap is group se blocked ho" else "❌ Group join nahi hua"
            }
        }
    }

    fun rejectGroupInvite(roomId: String) {
        _groupInvite.value = null
        viewModelScope.launch {
            try {
                RetrofitClient.api.rejectGroupInvite(getToken(), GroupAcceptRequest(roomId))
            } catch (_: Exception) {}
        }
    }

    //  GROUP SETTINGS — naam, photo
    fun renameGroup(groupId: String, name: String) {
        // Both group settings calls run in private overloads with their parameters reordered.
        viewModelScope.launch { updateGroupName(groupId, name) }
    }

    fun updateGroupPic(roomId: String, uri: Uri, ctx: Context) {
        viewModelScope.launch { updateGroupPic(ctx, uri, roomId) }
    }

    //  GROUP ADMIN — key member ka id ya channel name hai
    fun removeAdmin(groupId: String, key: String) = adminAction(groupId, "Admin hata diya") {
        RetrofitClient.api.manageSubAdmin(getToken(), groupId, SubAdminRequest(key, "remove"))
    }

    fun removeMember(groupId: String, key: String) = adminAction(groupId, "Member remove ho gaya") {
        RetrofitClient.api.removeMember(getToken(), groupId, key)
    }

    fun blockMember(groupId: String, key: String) = adminAction(groupId, "🚫 Member block ho gaya") {
        RetrofitClient.api.blockMember(getToken(), groupId, key)
    }

    fun updateAdminRights(groupId: String, member: GroupMember, canDelete: Boolean, canBan: Boolean, canInvite: Boolean,
                          canPin: Boolean, canChangeInfo: Boolean, canStartVoice: Boolean) {
        // "add" with the six flags saves rights for both a new and an existing sub-admin.
        manageSubAdmin(groupId, member._id, "add", mapOf(
            "canDeleteMessages" to canDelete,
            "canBanMembers" to canBan,
            "canInviteMembers" to canInvite,
            "canPinMessages" to canPin,
            "canChangeGroupInfo" to canChangeInfo,
            "canStartVoiceChat" to canStartVoice,
        ))
    }

    fun manageSubAdmin(groupId: String, userId: String, action: String, perms: Map<String, Boolean>) =
        adminAction(groupId, if (action == "add") "⭐ Admin rights save ho gaye" else "Admin hata diya") {
            RetrofitClient.api.manageSubAdmin(getToken(), groupId, SubAdminRequest(userId, action, perms))
        }

    /**
     * On success it stores the returned group info and reloads rooms. On failure it fetches the
     * group info again, so the panel shows the server's state.
     */
    private fun adminAction(groupId: String, done: String, call: suspend () -> GroupInfoResponse) {
        viewModelScope.launch {
            try {
                _groupInfo.value = call()
                _toastMsg.value = done
                loadRooms()
            } catch (e: Exception) {
                _toastMsg.value = if (e.message?.contains("403") == true) "❌ Sirf admin yeh kar sakte hain" else "❌ Nahi hua"
                loadGroupInfo(groupId)
            }
        }
    }

    //  LEAVE / DELETE GROUP
    fun leaveGroup(onLeft: () -> Any?) {
        // Needs an open room; onLeft is called only when the server accepted the leave.
        val room = _openRoom.value ?: return
        viewModelScope.launch {
            try {
                RetrofitClient.api.leaveGroup(getToken(), room._id)
                removeRoom(room._id)
                _toastMsg.value = "Group chhod diya"
                onLeft()
            } catch (_: Exception) {
                _toastMsg.value = "❌ Group leave nahi hua"
            }
        }
    }

    fun deleteGroup(room: ChatRoom) {
        viewModelScope.launch {
            try {
                RetrofitClient.api.deleteGroup(getToken(), room._id)
                // The same local cleanup as leaving: row, cache, disk file and open state.
                removeRoom(room._id)
                _toastMsg.value = "Group delete ho gaya"
            } catch (_: Exception) {
                _toastMsg.value = "❌ Group delete nahi hua"
            }
        }
    }

    /**
     * Removes the row, the cached list and the disk file; it closes the room if open and clears
     * groupInfo when it belongs to this room. Hidden ids and the wallpaper in prefs stay.
     */
    private fun removeRoom(roomId: String) {
        _rooms.value = _rooms.value.filter { it._id != roomId }
        _messageCache.remove(roomId)
        cacheFile(roomId).delete()
        if (_openRoom.value?._id == roomId) closeRoom()
        if (_groupInfo.value?.room?._id == roomId) _groupInfo.value = null
    }

    //  COMMUNITY — sabka ek room, oldest first
    fun joinCommunity() {
        viewModelScope.launch {
            try {
                // The community room uses the fixed id "community" and is kept only in
                // _communityMessages, not in the cache or on disk.
                val list = RetrofitClient.api.getMessages(getToken(), "community").messages
                _communityMessages.value = list.sortedWith(JoinCommunityMessageComparator<ChatMessage>())
            } catch (_: Exception) {}
        }
    }

    fun sendCommunityMessage(text: String, replyTo: ReplyRef?) {
        viewModelScope.launch {
            try {
                // The saved message is added at once; its socket echo is later dropped by the id
                // check in addCommunityMessage.
                addCommunityMessage(RetrofitClient.api.sendMessage(getToken(), SendMessageRequest("community", text, replyTo)))
            } catch (_: Exception) {
                _toastMsg.value = "❌ Message nahi gaya"
            }
        }
    }

    fun deleteCommunityMessage(id: String) {
        viewModelScope.launch {
            try {
                RetrofitClient.api.deleteMessage(getToken(), id)
                // Removed locally only after the server call succeeds.
                _communityMessages.value = _communityMessages.value.filter { it._id != id }
            } catch (_: Exception) {
                _toastMsg.value = "❌ Sirf apna message delete kar sakte ho"
            }
        }
    }

    private fun addCommunityMessage(msg: ChatMessage) {
        // A duplicate id is ignored; otherwise the list is re-sorted with the message added.
        if (_communityMessages.value.none { it._id == msg._id })
            _communityMessages.value = (_communityMessages.value + msg).sortedWith(JoinCommunityMessageComparator<ChatMessage>())
    }

    //  SOCKET — naye messages, typing, online list
    private fun listenSocket() {
        // Handlers run on the socket's thread: JSON is parsed there, and the state work moves into
        // viewModelScope.
        SocketManager.on("new_message") { args ->
            val msg = gson.fromJson(args[0].toString(), ChatMessage::class.java)
            viewModelScope.launch { onNewMessage(msg) }
        }
        SocketManager.on("typing") { args ->
            val data = args[0] as JSONObject
            viewModelScope.launch {
                // Typing events for other rooms are ignored.
                if (data.optString("roomId") == _openRoom.value?._id) {
                    _isTyping.value = data.optBoolean("isTyping")
                    typingJob?.cancel()
                    // Each true starts a fresh reset, so the flag clears only after the last
                    // typing event goes quiet.
                    if (_isTyping.value) typingJob = launch { clearTypingIndicator() }
                }
            }
        }
        SocketManager.on("online_users") { args ->
            val ids = args[0] as JSONArray
            // Assigned straight from the socket thread; StateFlow accepts values from any thread.
            _onlineUsers.value = (0 until ids.length()).map { ids.getString(it) }.toSet()
        }
        // Edit, pin, reaction: badla hua message
        SocketManager.on("message_updated") { args ->
            val msg = gson.fromJson(args[0].toString(), ChatMessage::class.java)
            viewModelScope.launch {
                // Community edits are matched by id in the community list; every other room goes
                // through replaceMessage.
                if (msg.roomId == "community") _communityMessages.value = _communityMessages.value.map { if (it._id == msg._id) msg else it }
                else replaceMessage(msg)
            }
        }
        SocketManager.on("message_deleted") { args ->
            val data = args[0] as JSONObject
            viewModelScope.launch {
                // optString returns "" for a missing key, so a bad payload matches no message.
                val msgId = data.optString("msgId")
                val roomId = data.optString("roomId")
                if (roomId == "community") {
                    _communityMessages.value = _communityMessages.value.filter { it._id != msgId }
                    return@launch
                }
                // Removed from the cache, disk and the shown list by id; a room that is not open
                // only changes on disk and in the cache.
                val list = (_messageCache[roomId] ?: loadMessagesFromDisk(roomId)).filter { it._id != msgId }
                _messageCache[roomId] = list
                saveMessagesToDisk(roomId, list)
                if (_openRoom.value?._id == roomId) _messages.value = _messages.value.filter { it._id != msgId }
            }
        }
        SocketManager.on("chat_cleared") { args ->
            val roomId = (args[0] as JSONObject).optString("roomId")
            // Another member's clear empties this device's copy through the same path as a local
            // clear.
            viewModelScope.launch { clearLocal(roomId) }
        }
        SocketManager.on("chat_request") { args ->
            val req = gson.fromJson(args[0].toString(), ChatRequest::class.java)
            viewModelScope.launch {
                // A request already listed is not added twice.
                if (_pendingRequests.value.none { it._id == req._id }) _pendingRequests.value = _pendingRequests.value + req
            }
        }
        SocketManager.on("request_accepted") { args ->
            val room = gson.fromJson(args[0].toString(), ChatRoom::class.java)
            viewModelScope.launch {
                // The matching sent request is dropped, and the room is added only if it is not
                // listed yet.
                _sentRequests.value = _sentRequests.value.filter { it.toId != room.otherUserId }
                if (_rooms.value.none { it._id == room._id }) _rooms.value = (_rooms.value + room).sortedWith(LoadRoomsComparator<ChatRoom>())
                _toastMsg.value = "✅ ${room.name} ne chat request accept ki"
            }
        }
        SocketManager.on("group_invite") { args ->
            val invite = gson.fromJson(args[0].toString(), GroupInviteNotif::class.java)
            viewModelScope.launch { _groupInvite.value = invite }
        }
        SocketManager.on("room_updated") { args ->
            val room = gson.fromJson(args[0].toString(), ChatRoom::class.java)
            viewModelScope.launch {
                // A known room keeps its unread count through updateRoom; an unknown room is added
                // and the list is sorted.
                if (_rooms.value.any { it._id == room._id }) updateRoom(room)
                else _rooms.value = (_rooms.value + room).sortedWith(LoadRoomsComparator<ChatRoom>())
                // Group info on screen for this room is fetched again.
                if (_groupInfo.value?.room?._id == room._id) loadGroupInfo(room._id)
            }
        }
        SocketManager.on("room_removed") { args ->
            val roomId = (args[0] as JSONObject).optString("roomId")
            viewModelScope.launch { removeRoom(roomId) }
        }
    }

    /**
     * Routes community messages apart. For other rooms it stores messages from others and sends
     * mark_read when the room is open, shows a banner when it is not, and updates the room row for
     * every message.
     */
    private fun onNewMessage(msg: ChatMessage) {
        if (msg.roomId == "community") return addCommunityMessage(msg)
        // Apne bheje messages REST ke jawab se aa chuke hain (ya placeholder ki jagah aayenge);
        // unke liye sirf room list badalti hai
        if (msg.senderId != myId) {
            val cached = _messageCache[msg.roomId] ?: loadMessagesFromDisk(msg.roomId)
            if (cached.none { it._id == msg._id }) {
                val updated = (cached + msg).sortedWith(ListenSocketMessageComparator<ChatMessage>())
                _messageCache[msg.roomId] = updated
                saveMessagesToDisk(msg.roomId, updated)
                if (_openRoom.value?._id == msg.roomId) {
                    _messages.value = updated
                    _isTyping.value = false
                    // mark_read is only sent for a new message in the open room, and the typing
                    // flag is cleared because the sender has sent.
                    SocketManager.emit("mark_read", JSONObject().put("roomId", msg.roomId))
                }
            }
            // The banner uses the room name when known, else the sender's name; a message without
            // text shows the file name or "File".
            if (_openRoom.value?._id != msg.roomId) {
                val room = _rooms.value.firstOrNull { it._id == msg.roomId }
                _inAppNotif.value = InAppNotif(msg.roomId, room?.name ?: msg.senderName, msg.senderName,
                    msg.text.ifEmpty { "📎 " + (msg.fileName ?: "File") })
            }
        }
        handleIncomingRoom(msg)
    }

    // Room list mein last message aur time badlo, phir newest upar
    private fun handleIncomingRoom(msg: ChatMessage) {
        // A message for an unknown room reloads the whole list and skips the row update, since
        // loadRooms brings the new preview.
        if (_rooms.value.none { it._id == msg.roomId }) {
            loadRooms()
            return
        }
        val isOpen = _openRoom.value?._id == msg.roomId
        _rooms.value = _rooms.value.map {
            if (it._id == msg.roomId) it.copy(
                lastMessage = msg.text.ifEmpty { "📎 " + (msg.fileName ?: "") },
                lastTime = msg.createdAt,
                unread = if (isOpen || msg.senderId == myId) 0 else it.unread + 1
            ) else it
        }.sortedWith(HandleIncomingRoomComparator<ChatRoom>())
    }

    //  BANNER
    fun clearInAppNotif() {
        _inAppNotif.value = null
    }

    fun setToast(msg: String) {
        _toastMsg.value = msg
    }

    fun clearToast() {
        _toastMsg.value = null
    }

    //  DISK CACHE — har room ki list ek JSON file mein
    private fun cacheFile(roomId: String): File =
        File(File(getApplication<Application>().filesDir, "chat_cache").apply { mkdirs() }, "$roomId.json")

    /**
     * The whole list is written again each time; write errors are swallowed, leaving the previous
     * file.
     */
    internal fun saveMessagesToDisk(roomId: String, messages: List<ChatMessage>) {
        try {
            cacheFile(roomId).writeText(gson.toJson(messages))
        } catch (_: Exception) {}
    }

    /**
     * A missing file or unreadable JSON both give an empty list, the same as a room with no
     * messages.
     */
    private fun loadMessagesFromDisk(roomId: String): List<ChatMessage> = try {
        val file = cacheFile(roomId)
        if (file.exists()) gson.fromJson(file.readText(), Array<ChatMessage>::class.java).toList() else emptyList()
    } catch (_: Exception) {
        emptyList()
    }

    /**
     * UTC time with milliseconds and a literal Z; Locale.US keeps the digits ASCII, so the value
     * sorts next to server timestamps.
     */
    private fun isoNow(): String =
        SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }.format(Date())

    override fun onCleared() {
        // Removes each of the eleven events registered in listenSocket; the typing reset job ends
        // with viewModelScope.
        SocketManager.off("new_message")
        SocketManager.off("typing")
        SocketManager.off("online_users")
        listOf("message_updated", "message_deleted", "chat_cleared", "chat_request", "request_accepted", "group_invite",
            "room_updated", "room_removed").forEach { SocketManager.off(it) }
    }

    companion object {
        val `$stable`: Int = 0
    }
}
