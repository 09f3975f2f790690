/*
 * A star rating with an optional comment, empty by default.
 */
package com.solrabex.data

data class AppReview(
    val rating: Int,
    val comment: String = ""
)
