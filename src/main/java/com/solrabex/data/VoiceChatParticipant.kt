/*
 * One voice chat participant; unmuted and without a picture by default.
 */
package com.solrabex.data

data class VoiceChatParticipant(
    val userId: String,
    val name: String,
    val pic: String = "",
    val muted: Boolean = false
)
