/*
 * Pairs a list of OfflineMessage entries with a count, which is a separate field and not taken
 * from the list's size.
 */
package com.solrabex.data

data class OfflineMessagesResponse(
    val messages: List<OfflineMessage>,
    val count: Int
)
