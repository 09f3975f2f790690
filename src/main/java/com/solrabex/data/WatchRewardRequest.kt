/*
 * Request body giving the coins to credit for each watch.
 */
package com.solrabex.data

data class WatchRewardRequest(val coinsPerWatch: Int)
