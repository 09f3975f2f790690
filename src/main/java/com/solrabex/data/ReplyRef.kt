package com.solrabex.data

/**
 * The message a new message answers: its id, its text and who wrote it.
 */
data class ReplyRef(val msgId: String, val text: String, val senderName: String)
