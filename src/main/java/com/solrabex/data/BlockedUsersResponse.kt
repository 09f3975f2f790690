/*
 * Holds a list of BlockedUser entries as a single response value.
 */
package com.solrabex.data

data class BlockedUsersResponse(val blockedUsers: List<BlockedUser>)
