/*
 * Request body holding the single emoji to react with.
 */
package com.solrabex.data

data class ReactRequest(val emoji: String)
