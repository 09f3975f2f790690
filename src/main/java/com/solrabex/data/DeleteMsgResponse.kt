/*
 * Message deletion reply that carries only a success flag.
 */
package com.solrabex.data

data class DeleteMsgResponse(val success: Boolean)
