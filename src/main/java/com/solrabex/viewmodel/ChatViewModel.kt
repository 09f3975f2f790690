package com.solrabex.viewmodel

import android.app.Application
import android.content.Context
import android.net.Uri
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.solrabex.data.ChatMessage
import com.solrabex.data.ChatRequest
import com.solrabex.data.ChatRoom
import com.solrabex.data.GroupInfoResponse
import com.solrabex.data.ReplyRef
import com.solrabex.data.SendMessageRequest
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

    private val gson = Gson()
    private val prefs = application.getSharedPreferences("prefs", Context.MODE_PRIVATE)

    // The Authorization value; read from prefs the first time getToken() is asked.
    @JvmField var token: String = ""
    // My own user id, from the profile; own messages come back over the socket too.
    internal var myId: String? = null

    private val _rooms = MutableStateFlow<List<ChatRoom>>(emptyList())
    val rooms: StateFlow<List<ChatRoom>> = _rooms

    private val _openRoom = MutableStateFlow<ChatRoom?>(null)
    val openRoom: StateFlow<ChatRoom?> = _openRoom

    internal val _messages = MutableStateFlow<List<ChatMessage>>(emptyList())
    val messages: StateFlow<List<ChatMessage>> = _messages
    internal val _messageCache = mutableMapOf<String, List<ChatMessage>>()

    internal val _isTyping = MutableStateFlow(false)
    val isTyping: StateFlow<Boolean> = _isTyping
    private var typingJob: Job? = null

    internal val _toastMsg = MutableStateFlow<String?>(null)
    val toastMsg: StateFlow<String?> = _toastMsg

    internal val _sentRequests = MutableStateFlow<List<ChatRequest>>(emptyList())
    val sentRequests: StateFlow<List<ChatRequest>> = _sentRequests

    private val _onlineUsers = MutableStateFlow<Set<String>>(emptySet())
    val onlineUsers: StateFlow<Set<String>> = _onlineUsers

    private val _replyTo = MutableStateFlow<ReplyRef?>(null)
    val replyTo: StateFlow<ReplyRef?> = _replyTo
    // The message whose long-press menu is open.
    private val _contextMsg = MutableStateFlow<ChatMessage?>(null)
    val contextMsg: StateFlow<ChatMessage?> = _contextMsg

    private val _inAppNotif = MutableStateFlow<InAppNotif?>(null)
    val inAppNotif: StateFlow<InAppNotif?> = _inAppNotif

    private val _groupInfo = MutableStateFlow<GroupInfoResponse?>(null)
    val groupInfo: StateFlow<GroupInfoResponse?> = _groupInfo

    init {
        listenSocket()
    }

    fun getToken(): String {
        if (token.isEmpty()) token = prefs.getString("token", null)?.let { "Bearer $it" } ?: ""
        return token
    }

    //  ROOMS — list, newest lastTime first
    fun loadRooms() {
        viewModelScope.launch {
            try {
                if (myId == null) myId = RetrofitClient.api.getProfile(getToken())._id
                _onlineUsers.value = RetrofitClient.api.getOnlineUsers(getToken()).onlineUsers.toSet()
                _rooms.value = RetrofitClient.api.getRooms(getToken()).sortedWith(LoadRoomsComparator<ChatRoom>())
            } catch (_: Exception) {}
            loadOfflineMessages()
        }
    }

    fun loadGroupInfo(roomId: String) {
        viewModelScope.launch {
            try {
                _groupInfo.value = RetrofitClient.api.getGroupInfo(getToken(), roomId)
            } catch (_: Exception) {}
        }
    }

    fun isUserOnline(userId: String): Boolean = userId in _onlineUsers.value

    //  OFFLINE — jo messages socket band hone pe aaye, woh cache aur disk mein daalo
    private suspend fun loadOfflineMessages() {
        try {
            val response = RetrofitClient.api.getOfflineMessages(getToken())
            if (response.count == 0) return
            response.messages.groupBy { it.roomId }.forEach { (roomId, list) ->
                val known = _messageCache[roomId] ?: loadMessagesFromDisk(roomId)
                val added = list.filter { m -> known.none { it._id == m._id } }.map {
                    ChatMessage(it._id, it.roomId, it.senderId, it.senderName, it.senderPic, it.text,
                        it.createdAt, it.fileUrl, it.fileType, it.fileName)
                }
                val merged = (known + added).sortedWith(ListenSocketMessageComparator<ChatMessage>())
                _messageCache[roomId] = merged
                saveMessagesToDisk(roomId, merged)
                if (_openRoom.value?._id == roomId) _messages.value = merged
            }
            _toastMsg.value = "📩 ${response.count} naye messages aaye"
        } catch (_: Exception) {}
    }

    //  OPEN / CLOSE ROOM — pehle cache ya disk se dikhao, phir server se taaza list
    fun openRoom(room: ChatRoom) {
        _openRoom.value = room
        _isTyping.value = false
        _replyTo.value = null
        val opened = _messageCache[room._id] ?: loadMessagesFromDisk(room._id)
        _messages.value = opened
        _rooms.value = _rooms.value.map { if (it._id == room._id) it.copy(unread = 0) else it }
        viewModelScope.launch {
            try {
                val list = RetrofitClient.api.getMessages(getToken(), room._id).messages
                _messageCache[room._id] = list
                saveMessagesToDisk(room._id, list)
                // Room khulne ke baad jo aaye (upload hota voice placeholder, ya uska jawab) woh server list ke baad bane rahe
                if (_openRoom.value?._id == room._id) _messages.value = list +
                    _messages.value.filter { m -> m !in opened && list.none { it._id == m._id } }
            } catch (e: Exception) {
                _toastMsg.value = "Messages load nahi hue"
            }
        }
    }

    fun closeRoom() {
        _openRoom.value = null
        _messages.value = emptyList()
        _isTyping.value = false
        _replyTo.value = null
        _contextMsg.value = null
    }

    fun onTyping(roomId: String, isTyping: Boolean) {
        SocketManager.emit("typing", JSONObject().put("roomId", roomId).put("isTyping", isTyping))
    }

    //  REPLY
    fun setReply(msg: ChatMessage) {
        _replyTo.value = ReplyRef(msg._id, msg.text, msg.senderName)
    }

    // Long press: is message ka menu khulta hai
    fun showContextMenu(msg: ChatMessage) {
        _contextMsg.value = msg
    }

    fun setReplyFromContext() {
        _contextMsg.value?.let { setReply(it) }
        _contextMsg.value = null
    }

    fun dismissContext() {
        _contextMsg.value = null
    }

    //  SEND — text, picked file, voice note
    fun sendMessage(roomId: String, text: String) {
        val reply = _replyTo.value
        _replyTo.value = null
        viewModelScope.launch {
            try {
                val saved = RetrofitClient.api.sendMessage(getToken(), SendMessageRequest(roomId, text, reply))
                addOwnMessage(roomId, saved)
            } catch (e: Exception) {
                _toastMsg.value = if (e.message?.contains("403") == true) "❌ Message nahi gaya (blocked)" else "❌ Message nahi gaya"
            }
        }
    }

    fun sendFile(roomId: String, uri: Uri, mimeType: String, displayName: String) {
        viewModelScope.launch {
            try {
                val bytes = getApplication<Application>().contentResolver.openInputStream(uri)?.use { it.readBytes() }
                if (bytes == null || bytes.isEmpty()) {
                    _toastMsg.value = "File empty hai"
                    return@launch
                }
                val part = MultipartBody.Part.createFormData("file", displayName, bytes.toRequestBody(mimeType.toMediaTypeOrNull()))
                val saved = RetrofitClient.api.uploadChatFile(getToken(), part, roomId.toRequestBody("text/plain".toMediaTypeOrNull()))
                addOwnMessage(roomId, saved)
            } catch (e: Exception) {
                _toastMsg.value = if (e.message?.contains("413") == true) "❌ File size limit 50MB only" else "❌ File send nahi ho saka"
            }
        }
    }

    fun sendVoiceFile(roomId: String, file: File) {
        // Placeholder turant dikhta hai; upload ke baad server wala message iski jagah leta hai
        val tempId = "temp_" + System.currentTimeMillis()
        val placeholder = ChatMessage(tempId, roomId, myId ?: "", text = "", createdAt = isoNow(),
            fileUrl = file.absolutePath, fileType = "audio/m4a", fileName = file.name, fileSize = file.length())
        if (_openRoom.value?._id == roomId) _messages.value = _messages.value + placeholder
        viewModelScope.launch { sendVoiceFile(file, roomId, tempId) }
    }

    private fun addOwnMessage(roomId: String, saved: ChatMessage) {
        val list = (_messageCache[roomId] ?: loadMessagesFromDisk(roomId))
        if (list.any { it._id == saved._id }) return
        val updated = list + saved
        _messageCache[roomId] = updated
        saveMessagesToDisk(roomId, updated)
        if (_openRoom.value?._id == roomId) _messages.value = updated
        handleIncomingRoom(saved)
    }

    //  SOCKET — naye messages, typing, online list
    private fun listenSocket() {
        SocketManager.on("new_message") { args ->
            val msg = gson.fromJson(args[0].toString(), ChatMessage::class.java)
            viewModelScope.launch { onNewMessage(msg) }
        }
        SocketManager.on("typing") { args ->
            val data = args[0] as JSONObject
            viewModelScope.launch {
                if (data.optString("roomId") == _openRoom.value?._id) {
                    _isTyping.value = data.optBoolean("isTyping")
                    typingJob?.cancel()
                    if (_isTyping.value) typingJob = launch { clearTypingIndicator() }
                }
            }
        }
        SocketManager.on("online_users") { args ->
            val ids = args[0] as JSONArray
            _onlineUsers.value = (0 until ids.length()).map { ids.getString(it) }.toSet()
        }
    }

    private fun onNewMessage(msg: ChatMessage) {
        if (msg.roomId == "community") return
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
                }
            }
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

    internal fun saveMessagesToDisk(roomId: String, messages: List<ChatMessage>) {
        try {
            cacheFile(roomId).writeText(gson.toJson(messages))
        } catch (_: Exception) {}
    }

    private fun loadMessagesFromDisk(roomId: String): List<ChatMessage> = try {
        val file = cacheFile(roomId)
        if (file.exists()) gson.fromJson(file.readText(), Array<ChatMessage>::class.java).toList() else emptyList()
    } catch (_: Exception) {
        emptyList()
    }

    private fun isoNow(): String =
        SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }.format(Date())

    override fun onCleared() {
        SocketManager.off("new_message")
        SocketManager.off("typing")
        SocketManager.off("online_users")
    }

    companion object {
        val `$stable`: Int = 0
    }
}
