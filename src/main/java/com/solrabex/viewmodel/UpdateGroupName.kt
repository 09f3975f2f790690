/*
 * Changes only a group's name through the shared settings call, then reloads the group details and
 * the room list. Any failure shows a toast instead.
 */
package com.solrabex.viewmodel

import com.solrabex.network.RetrofitClient
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

suspend fun ChatViewModel.updateGroupName(roomId: String, name: String) {
    try {
        // The arguments are the token, room id and name in that order, and the remaining
        // parameters keep their default values.
        RetrofitClient.api.updateGroupSettings(getToken(),
            roomId.toRequestBody("text/plain".toMediaTypeOrNull()),
            name.toRequestBody("text/plain".toMediaTypeOrNull())
        )
        _toastMsg.value = "Group name update ho gaya ✅"
        loadGroupInfo(roomId); loadRooms()
    } catch (e: Exception) { _toastMsg.value = "Name update nahi hua" }
}
