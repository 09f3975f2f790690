package com.solrabex.data

/**
 * One message of a room. fileUrl may be relative to the server's host; fileType is a MIME type.
 */
data class ChatMessage(
    val _id: String,
    val roomId: String = "",
    val senderId: String = "",
    val senderName: String = "",
    val senderPic: String = "",
    val text: String = "",
    val createdAt: String? = null,
    val fileUrl: String? = null,
    val fileType: String? = null,
    val fileName: String? = null,
    val fileSize: Long? = null,
    val replyTo: ReplyRef? = null,
    val reactions: Map<String, String> = emptyMap(), // userId -> emoji
    val edited: Boolean = false,
    val pinned: Boolean = false
)
