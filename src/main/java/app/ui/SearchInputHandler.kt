/*
 * Search-field callback with two modes. Both start a FriendSearchCoroutine when the query has at
 * least two characters and otherwise set suggestions to an empty list. Mode 0 ignores its argument
 * and re-reads the query from queryState. Any other mode casts the argument to String, stores it
 * in queryState, then checks it.
 */
package app.ui

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class SearchInputHandler(
    val queryState: MutableState<String>,
    val scope: CoroutineScope,
    val suggestionsState: MutableState<Any?>,
    val token: String,
    val searchingState: MutableState<Any?>,
    val mode: Int,
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (this.mode) {
            0 -> {
                val query = queryState.value
                // Example: "a" has length 1, so suggestions are cleared with no search, while "ab"
                // launches one.
                if (query.length < 2) {
                    suggestionsState.value = emptyList<Any?>()
                } else {
                    scope.launch(
                        block = FriendSearchCoroutine(token, query, searchingState, suggestionsState)
                    )
                }
            }
            else -> {
                val query = p1 as String
                queryState.value = query
                if (query.length < 2) {
                    suggestionsState.value = emptyList<Any?>()
                } else {
                    scope.launch(
                        block = FriendSearchCoroutine(token, query, searchingState, suggestionsState)
                    )
                }
            }
        }
    }
}
