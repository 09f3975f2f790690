/*
 * Holds a required, non-null list of strings under onlineUsers.
 */
package com.solrabex.data

data class OnlineStatusResponse(
    val onlineUsers: List<String>
)
