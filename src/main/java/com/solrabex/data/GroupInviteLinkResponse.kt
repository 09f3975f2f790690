/*
 * Success flag plus inviteLink and token strings, both empty unless supplied.
 */
package com.solrabex.data

data class GroupInviteLinkResponse(
    val success: Boolean,
    val inviteLink: String = "",
    val token: String = ""
)
