/*
 * Request body holding the replacement text of a message.
 */
package com.solrabex.data

data class EditMsgRequest(val text: String)
