/*
 * Wraps a list of chat messages as a single response object.
 */
package com.solrabex.data

data class ChatMessagesResponse(
    val messages: List<ChatMessage>
)
