/*
 * A single text reply, compared and copied by value.
 */
package com.solrabex.data

data class AiChatResponse(val reply: String)
