package com.solrabex.viewmodel

import com.solrabex.network.RetrofitClient

//  MESSAGE DELETE — single message
//  "forEveryone" flag se server pe bhi delete request jaati hai;
//  warna sirf local list, cache aur disk se hatta hai
suspend fun ChatViewModel.deleteMessageById(forEveryone: Boolean, msgId: String, roomId: String) {
    if (!forEveryone) {
        // Local-only delete: the server is never called, so this path cannot fail over the
        // network.
        _messages.value = _messages.value.filter { it._id != msgId }
        _messageCache[roomId] = _messages.value
        // Persisted here so the hidden message stays gone after reload.
        saveMessagesToDisk(roomId, _messages.value)
        _toastMsg.value = "Message deleted for you"
        return
    }
    try {
        // The message is removed locally only after the server call returns. On any exception the
        // list stays unchanged.
        RetrofitClient.api.deleteMessage(token, msgId)
        _messages.value = _messages.value.filter { it._id != msgId }
        _messageCache[roomId] = _messages.value
        saveMessagesToDisk(roomId, _messages.value)
        _toastMsg.value = "Message deleted for everyone"
    } catch (e: Exception) {
        _toastMsg.value = "Delete failed"
    }
}
