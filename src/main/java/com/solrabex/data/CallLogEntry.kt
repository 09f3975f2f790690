/*
 * One call record: room, caller, type, status and string timestamps.
 */
package com.solrabex.data

/**
 * Connect and end times default to null, duration to zero, flags to false.
 */
data class CallLogEntry(
    val _id: String,
    val roomId: String,
    val callerId: String,
    val callerName: String,
    val callType: String,
    val status: String,
    val startTime: String,
    val connectTime: String? = null,
    val endTime: String? = null,
    val duration: Int = 0,
    val isOutgoing: Boolean = false,
    val isMissed: Boolean = false,
    val isDeclined: Boolean = false
)
