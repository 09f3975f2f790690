/*
 * Holds a message id and the list of room ids to forward it to.
 */
package com.solrabex.data

data class ForwardMessageRequest(
    val msgId: String,
    val targetRoomIds: List<String>
)
