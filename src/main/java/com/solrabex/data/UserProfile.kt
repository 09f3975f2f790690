/*
 * A user's profile and coin figures; each of the four counts defaults to zero.
 */
package com.solrabex.data

data class UserProfile(
    val _id: String,
    val channelName: String,
    val profilePic: String = "",
    val channelUrl: String = "",
    val coins: Int = 0,
    val subscribersGiven: Int = 0,
    val subscribersReceived: Int = 0,
    val totalEarned: Int = 0
)
