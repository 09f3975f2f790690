/*
 * Request carrying only a room id, with no other fields.
 */
package com.solrabex.data

data class GroupAcceptRequest(
    val roomId: String
)
