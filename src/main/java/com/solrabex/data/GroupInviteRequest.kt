/*
 * Pairs a room id with the id of a target user.
 */
package com.solrabex.data

data class GroupInviteRequest(
    val roomId: String,
    val targetUserId: String
)
