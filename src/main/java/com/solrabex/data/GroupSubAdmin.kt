package com.solrabex.data

/**
 * A group admin other than the owner, with the rights the owner gave.
 */
data class GroupSubAdmin(
    val userId: String,
    val canDeleteMessages: Boolean = false,
    val canBanMembers: Boolean = false,
    val canInviteMembers: Boolean = false,
    val canPinMessages: Boolean = false,
    val canChangeGroupInfo: Boolean = false,
    val canStartVoiceChat: Boolean = false
)
