/*
 * Only success is required; coins and streak default to 0, and message to empty.
 */
package com.solrabex.data

data class DailyBonusResponse(
    val success: Boolean,
    val coins: Int = 0,
    val message: String = "",
    val streak: Int = 0
)
