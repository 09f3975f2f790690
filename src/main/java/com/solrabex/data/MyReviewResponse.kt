/*
 * Wraps one optional AppReview, which is null when none is supplied.
 */
package com.solrabex.data

data class MyReviewResponse(
    val review: AppReview? = null
)
