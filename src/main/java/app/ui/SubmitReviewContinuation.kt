/*
 * Runs a review submission as a suspend call between setting and clearing submittingState, and
 * turns any exception into a failure message instead of letting it propagate.
 */
package app.ui

import androidx.compose.runtime.MutableState
import com.solrabex.data.ReviewRequest
import com.solrabex.network.RetrofitClient

/**
 * Submits the review for [reviewId] and reports the outcome through [messageState];
 * [submittingState] stays true while the request runs.
 */
suspend fun submitReview(
    reviewId: String,
    submittingState: MutableState<Boolean>,
    messageState: MutableState<String>,
    ratingState: MutableState<Int>,
    commentState: MutableState<String>,
    successState: MutableState<Boolean>,
) {
    submittingState.value = true
    messageState.value = ""
    try {
        val api = RetrofitClient.api
        // Reads the rating and comment when the call starts, so edits made while the request runs
        // are not sent.
        val reviewRequest = ReviewRequest(ratingState.value, commentState.value)
        api.submitReview(reviewId, reviewRequest)
        successState.value = true
        messageState.value = "✓ Review submit ho gaya! Shukriya 🙏"
    } catch (submitReviewException: Exception) {
        messageState.value = "❌ Submit nahi hua, dobara try karo"
    } finally {
        // Placed in finally so the flag clears after both success and failure.
        submittingState.value = false
    }
}
