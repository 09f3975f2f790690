/*
 * Wraps a list of BoostedChannel, which is empty when none is given.
 */
package com.solrabex.data

data class BoostedChannelsResponse(
    val channels: List<BoostedChannel> = emptyList()
)
