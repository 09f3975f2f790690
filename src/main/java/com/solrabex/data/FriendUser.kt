/*
 * Immutable user record; when omitted, profilePic defaults to empty and all three counters to
 * zero.
 */
package com.solrabex.data

data class FriendUser(
    val _id: String,
    val channelName: String,
    val profilePic: String = "",
    val coins: Int = 0,
    val totalEarned: Int = 0,
    val subscribersGiven: Int = 0
)
