/*
 * Pairs two plain integers, the coin count and the earned amount.
 */
package com.solrabex.data

data class CoinsEarned(val coins: Int, val earned: Int)
