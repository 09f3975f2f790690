/*
 * Fetches getMyReview for targetId and, when a review comes back, writes its rating and comment
 * into the states and sets flagState to true.
 */
package app.ui

import com.solrabex.network.RetrofitClient
import androidx.compose.runtime.MutableState

class FetchMyReviewTask(
    private val targetId: String,
    private val ratingState: MutableState<Int>,
    private val commentState: MutableState<String>,
    private val flagState: MutableState<Boolean>
) {
    suspend fun run() {
        // Any exception, or a null review, leaves all three states as they were.
        try {
            val res = RetrofitClient.api.getMyReview(targetId)
            res.review?.let { rev ->
                ratingState.value = rev.rating
                commentState.value = rev.comment
                flagState.value = true
            }
        } catch (e: Exception) {
        }
    }
}
