/*
 * Request body with a rating; unlike AppReview, comment has no default.
 */
package com.solrabex.data

data class ReviewRequest(val rating: Int, val comment: String)
