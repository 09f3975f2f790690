package com.solrabex.data

/**
 * A user the caller blocked, with the direct room they shared.
 */
data class BlockedUser(
    val userId: String,
    val roomId: String,
    val name: String
)
