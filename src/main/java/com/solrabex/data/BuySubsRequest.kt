/*
 * Request carrying a required coin amount that has no default value.
 */
package com.solrabex.data

data class BuySubsRequest(
    val coins: Int
)
