/*
 * Wraps a list of FriendUser records under a single friends field.
 */
package com.solrabex.data

data class FriendsResponse(
    val friends: List<FriendUser>
)
