/*
 * Holds a coin request reply: a success flag plus the request identifier.
 */
package com.solrabex.data

data class CoinRequestResponse(val success: Boolean, val requestId: String)
