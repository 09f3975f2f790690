/*
 * Message edit reply; text defaults to empty and edited defaults to true.
 */
package com.solrabex.data

data class EditMsgResponse(val success: Boolean, val text: String = "", val edited: Boolean = true)
