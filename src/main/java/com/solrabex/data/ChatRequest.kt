package com.solrabex.data

/**
 * A request to start a direct chat; _id and requestId carry the same id.
 */
data class ChatRequest(
    val _id: String,
    val requestId: String,
    val fromId: String = "",
    val fromName: String = "",
    val fromPic: String = "",
    val toId: String = "",
    val toName: String = "",
    val status: String = "pending"
)
