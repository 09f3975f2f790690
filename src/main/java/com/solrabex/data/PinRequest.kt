/*
 * Pairs a msgId with a roomId, and both are required strings.
 */
package com.solrabex.data

data class PinRequest(
    val msgId: String,
    val roomId: String
)
