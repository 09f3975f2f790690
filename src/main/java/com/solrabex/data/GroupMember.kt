/*
 * A group member's id, channel name and picture, which defaults to empty.
 */
package com.solrabex.data

data class GroupMember(
    val _id: String,
    val channelName: String,
    val profilePic: String = ""
)
