/*
 * Forwards one message to several rooms through the API and reports success or failure via
 * _toastMsg; errors are classified by searching the exception text.
 */
package com.solrabex.viewmodel

import com.solrabex.data.ForwardMessageRequest
import com.solrabex.network.RetrofitClient

//  FORWARD — ek message multiple rooms/contacts ko forward karo
suspend fun ChatViewModel.forwardMessage(msgId: String, targetRoomIds: List<String>) {
    try {
        RetrofitClient.api.forwardMessage(token, ForwardMessageRequest(msgId, targetRoomIds))
        _toastMsg.value = "Message forward ho gaya ✅"
    } catch (e: Exception) {
        // First match wins, so text holding both 401 and 404 gives the login toast; unmatched
        // errors show at most 50 characters.
        val errMsg = when {
            e.message?.contains("401") == true -> "❌ Login expired - please login again"
            e.message?.contains("403") == true -> "❌ Permission denied"
            e.message?.contains("404") == true -> "❌ Message not found"
            e.message?.contains("400") == true -> "❌ Invalid request"
            e.message?.contains("timeout") == true -> "❌ Network timeout"
            else -> "❌ Forward nahi hua: ${e.message?.take(50)}"
        }
        _toastMsg.value = errMsg
    }
}
