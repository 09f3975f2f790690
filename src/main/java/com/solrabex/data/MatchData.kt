package com.solrabex.data

/**
 * A channel to subscribe to: a queue partner, or a card ("online", "p2p" or "owner").
 */
data class MatchData(
    val matchId: String,
    val channelName: String,
    val profilePic: String = "",
    val channelUrl: String = "",
    val coinsReward: Int = 0,
    val cardType: String = "p2p"
)
