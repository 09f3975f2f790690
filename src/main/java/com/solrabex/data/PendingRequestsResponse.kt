/*
 * Wraps a required, non-null list of ChatRequest entries.
 */
package com.solrabex.data

data class PendingRequestsResponse(
    val requests: List<ChatRequest>
)
