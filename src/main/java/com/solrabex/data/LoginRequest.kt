package com.solrabex.data

/**
 * What the sign-in step hands over about the user's channel.
 */
data class LoginRequest(
    val channelId: String,
    val channelName: String,
    val profilePic: String = ""
)
