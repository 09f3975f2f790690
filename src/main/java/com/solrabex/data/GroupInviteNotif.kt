/*
 * Four required strings: a room id and room name, plus invitedBy and invitedByPic values.
 */
package com.solrabex.data

data class GroupInviteNotif(
    val roomId: String,
    val roomName: String,
    val invitedBy: String,
    val invitedByPic: String
)
