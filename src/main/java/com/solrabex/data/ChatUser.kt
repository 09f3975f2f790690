/*
 * A user's id, channel name and picture; the picture defaults to empty.
 */
package com.solrabex.data

data class ChatUser(
    val _id: String,
    val channelName: String,
    val profilePic: String = ""
)
