package com.solrabex.data

/**
 * A text message for a room (or the community room); replyTo is the message it answers.
 */
data class SendMessageRequest(
    val roomId: String,
    val text: String,
    val replyTo: ReplyRef? = null
)
