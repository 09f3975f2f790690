/*
 * Sends a group's new name and description as plain-text multipart fields with no picture. It then
 * refreshes the group details and the room list, and any failure only shows a toast.
 */
package com.solrabex.viewmodel

import com.solrabex.network.RetrofitClient
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

suspend fun ChatViewModel.updateGroupInfo(name: String, description: String, roomId: String) {
    try {
        val nameBody = name.toRequestBody("text/plain".toMediaTypeOrNull())
        val descBody = description.toRequestBody("text/plain".toMediaTypeOrNull())
        val idBody = roomId.toRequestBody("text/plain".toMediaTypeOrNull())
        RetrofitClient.api.updateGroupSettings(getToken(), idBody, nameBody, descBody, null)
        _toastMsg.value = "Group info update ho gaya ✅"
        // Both reloads run only after the update call returns without an exception.
        loadGroupInfo(roomId); loadRooms()
    } catch (e: Exception) { _toastMsg.value = "Update nahi hua" }
}
