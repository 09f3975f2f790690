/*
 * Callback whose role is fixed by which public constructor built it. The three-state constructor
 * selects mode 1, which stores the incoming text in queryState. From two characters up, mode 1
 * asks the view model to search users for a group and passes a StateSetterLambda over resultsState
 * with selector 22; shorter text clears the results. The four-state constructor selects mode 0,
 * which adds one ChatListItemContent per user to a lazy list.
 */
package app.ui

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.MutableState
import com.solrabex.viewmodel.ChatViewModel

class UserSearchHandler private constructor(
    val mode: Int,
    val viewModel: ChatViewModel,
    val queryState: MutableState<Any?>,
    val resultsState: MutableState<Any?>,
    val dialogState: MutableState<Any?>? = null,
) : (Any?) -> Unit {
    constructor(
        viewModel: ChatViewModel,
        queryState: MutableState<Any?>,
        resultsState: MutableState<Any?>,
    ) : this(1, viewModel, queryState, resultsState)

    constructor(
        queryState: MutableState<Any?>,
        viewModel: ChatViewModel,
        resultsState: MutableState<Any?>,
        dialogState: MutableState<Any?>,
    ) : this(0, viewModel, queryState, resultsState, dialogState)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?) {
        when (this.mode) {
            0 -> {
                // In mode 0, queryState holds the user list rather than text. The !! on
                // dialogState holds because only the four-state constructor selects this mode, and
                // it always sets dialogState.
                val users = queryState.value as List<Any?>
                (p1 as LazyListScope).items(users) { user ->
                    ChatListItemContent(user, viewModel, queryState, resultsState, dialogState!!)
                }
            }
            else -> {
                val query = p1 as String
                queryState.value = query
                if (query.length >= 2) {
                    viewModel.searchUsersForGroup(query, StateSetterLambda(resultsState, 22))
                } else {
                    resultsState.value = emptyList<Any?>()
                }
            }
        }
    }
}
