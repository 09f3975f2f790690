/*
 * Wraps a list of FriendUser records under a single users field.
 */
package com.solrabex.data

data class FriendSearchResponse(
    val users: List<FriendUser>
)
