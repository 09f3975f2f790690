package com.solrabex.data

// ── Offline Messages ──
data class OfflineMessage(
    val _id: String,
    val roomId: String,
    val senderId: String,
    val senderName: String,
    val senderPic: String,
    val text: String,
    val createdAt: String,
    val fileUrl: String? = null,
    val fileType: String? = null,
    val fileName: String? = null
)
