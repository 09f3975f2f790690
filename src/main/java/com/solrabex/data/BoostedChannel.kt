/*
 * Channel record in which every field defaults to an empty string.
 */
package com.solrabex.data

data class BoostedChannel(
    val _id: String = "",
    val channelName: String = "",
    val channelUrl: String = "",
    val profilePic: String = "",
    val boostedUntil: String = ""
)
