/*
 * Replaces _sentRequests with response.requests from getSentRequests(token); exceptions are
 * swallowed, so the old value stays.
 */
package com.solrabex.viewmodel

import com.solrabex.network.RetrofitClient

//  REFRESH MY SENT REQUESTS (outgoing/pending)
suspend fun ChatViewModel.refreshSentRequests20() {
    try {
        val response = RetrofitClient.api.getSentRequests(token)
        _sentRequests.value = response.requests
    } catch (_: Exception) {}
}
