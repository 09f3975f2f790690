/*
 * Holds a notice's id, title and message, plus an optional subAdminCode that defaults to null.
 */
package com.solrabex.data

data class NoticeData(
    val _id: String,
    val title: String,
    val message: String,
    val subAdminCode: String? = null
)
