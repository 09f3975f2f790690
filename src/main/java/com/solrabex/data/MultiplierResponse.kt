/*
 * Carries an integer multiplier that defaults to 1 and an optional LiveEvent that defaults to
 * null.
 */
package com.solrabex.data

data class MultiplierResponse(
    val multiplier: Int = 1,
    val event: LiveEvent? = null
)
