/*
 * Reads an image through a content Uri and uploads it as the "pic" multipart part together with
 * the room id. It then reloads the group details and the room list, and any exception shows a
 * toast.
 */
package com.solrabex.viewmodel

import android.content.Context
import android.net.Uri
import com.solrabex.network.RetrofitClient
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody

suspend fun ChatViewModel.updateGroupPic(ctx: Context, uri: Uri, roomId: String) {
    try {
        // If the resolver gives no stream, the function returns quietly, with no request and no
        // toast.
        val bytes = ctx.contentResolver.openInputStream(uri)?.use { it.readBytes() } ?: return
        val body  = bytes.toRequestBody("image/*".toMediaTypeOrNull())
        // The upload always uses the file name group_pic.jpg, whatever the source image is.
        val part  = MultipartBody.Part.createFormData("pic", "group_pic.jpg", body)
        val idBody = roomId.toRequestBody("text/plain".toMediaTypeOrNull())
        RetrofitClient.api.updateGroupSettings(getToken(), idBody, pic = part)
        _toastMsg.value = "Group photo update ho gaya ✅"
        loadGroupInfo(roomId); loadRooms()
    } catch (e: Exception) { _toastMsg.value = "Photo update nahi hua" }
}
