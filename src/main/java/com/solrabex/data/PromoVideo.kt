package com.solrabex.data

/**
 * A video another user paid to promote; type "long" or "short".
 */
data class PromoVideo(
    val _id: String,
    val title: String = "",
    val channelName: String = "",
    val type: String = "short",
    val watchSeconds: Int = 30,
    val coinsReward: Int = 0,
    val youtubeUrl: String
)
