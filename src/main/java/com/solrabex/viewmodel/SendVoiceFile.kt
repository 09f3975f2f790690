/*
 * Uploads a recorded voice file to a room and swaps the placeholder message identified by tempId
 * for the message the server saves. The result is written to three places: the live message list,
 * the per-room cache and disk. On empty input or any failure, a toast is shown and the placeholder
 * is removed.
 */
package com.solrabex.viewmodel

import com.solrabex.network.RetrofitClient
import java.io.File
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody

suspend fun ChatViewModel.sendVoiceFile(file: File, roomId: String, tempId: String) {
    try {
        // Read file content
        val fileBytes = file.readBytes()
        // An empty file sends no request, and removing the placeholder keeps it from being shown
        // as pending forever.
        if (fileBytes.isEmpty()) {
            _toastMsg.value = "Voice file empty"
            _messages.value = _messages.value.filterNot { it._id == tempId }
            return
        }
        
        val requestBody = fileBytes.toRequestBody("audio/m4a".toMediaTypeOrNull())
        val part = MultipartBody.Part.createFormData("file", file.name, requestBody)
        val roomItemPart = roomId.toRequestBody("text/plain".toMediaTypeOrNull())
        
        val saved = RetrofitClient.api.uploadChatFile(getToken(), part, roomItemPart)
        
        // Replace the temporary placeholder message with the one returned by the server
        // A room reload may have brought the saved message already; it then stands once, in the placeholder's place
        val updated = _messages.value.filter { it._id != saved._id }.map { if (it._id == tempId) saved else it }
        _messages.value = updated
        // The cache and disk get the same list as the screen, so reopening the room shows the
        // saved message.
        _messageCache[roomId] = updated
        saveMessagesToDisk(roomId, updated)
        
    } catch (e: Exception) {
        // Status codes are matched as substrings of the exception message, and the first match
        // wins, so a message containing both "413" and "500" gives the size-limit text.
        val errorMsg = when {
            e.message?.contains("413") == true -> "❌ File size limit 50MB only"
            e.message?.contains("403") == true -> "❌ Voice send nahi ho saka (blocked)"
            e.message?.contains("401") == true -> "❌ Authentication error - please login again"
            e.message?.contains("timeout") == true -> "❌ Upload timeout - try again"
            e.message?.contains("500") == true -> "❌ Server error - try again later"
            else -> "❌ Voice send nahi ho saka: ${e.message?.take(50)}"
        }
        
        _toastMsg.value = errorMsg
        _messages.value = _messages.value.filterNot { it._id == tempId }
    }
}
