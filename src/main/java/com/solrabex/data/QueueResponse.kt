package com.solrabex.data

/**
 * The caller's place in the sub-for-sub queue: status "idle", "waiting" or "matched"; coins is the
 * balance after the step.
 */
data class QueueResponse(
    val status: String,
    val match: MatchData? = null,
    val partnerConfirmed: Boolean = false,
    val coins: Int = 0
)
