/*
 * Result with a success flag, required remaining coins and an optional message.
 */
package com.solrabex.data

data class BuySubsResponse(
    val success: Boolean,
    val remainingCoins: Int,
    val message: String? = null
)
