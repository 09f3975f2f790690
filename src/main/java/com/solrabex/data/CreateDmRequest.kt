/*
 * Request body that carries only the target user's identifier for DM creation.
 */
package com.solrabex.data

data class CreateDmRequest(val targetUserId: String)
