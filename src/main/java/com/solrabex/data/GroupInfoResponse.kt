/*
 * Bundles a ChatRoom, its GroupMember list and an admin flag; ownerId defaults to empty when not
 * given.
 */
package com.solrabex.data

data class GroupInfoResponse(
    val room: ChatRoom,
    val members: List<GroupMember>,
    val isAdmin: Boolean,
    val ownerId: String = ""
)
