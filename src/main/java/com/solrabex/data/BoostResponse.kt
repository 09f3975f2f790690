/*
 * Boost result flag, with coins defaulting to zero and boostedUntil null.
 */
package com.solrabex.data

data class BoostResponse(
    val success: Boolean,
    val coins: Int = 0,
    val boostedUntil: String? = null
)
