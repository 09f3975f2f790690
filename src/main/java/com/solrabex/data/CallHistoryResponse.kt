package com.solrabex.data

// History Response
data class CallHistoryResponse(
    val calls: List<CallLogEntry>,
    val count: Int
)
