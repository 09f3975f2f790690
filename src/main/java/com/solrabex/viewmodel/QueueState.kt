package com.solrabex.viewmodel

import com.solrabex.data.MatchData

/** Where the user stands in the sub-for-sub queue. */
sealed class QueueState {
    object Idle : QueueState()
    object Waiting : QueueState()
    data class Matched(val match: MatchData, val partnerConfirmed: Boolean) : QueueState()
}
