/*
 * Runs one of eight chat-screen callbacks chosen by caseIndex, all sharing one view model and one
 * state holder. Cases 0 and 1 fill a lazy list from the list held in textState, building each row
 * with ChatListItemContent under the same constant composable key. The other cases read or write
 * the query string in textState and, when it passes a check, ask the view model to search and then
 * show the new-chat dialog. Every case returns Unit, and each throws when a value it casts is null
 * or of another type.
 */
package app.ui

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import com.solrabex.viewmodel.ChatViewModel

// Several chat-screen callbacks share this class; caseIndex picks the one to run.
class ChatLambda(
    @JvmField val viewModel: ChatViewModel,
    @JvmField val textState: MutableState<Any?>,
    @JvmField val caseIndex: Int
) : Function1<Any?, Any?> {

    /**
     * Same as the primary constructor with the first two arguments swapped, so either argument
     * order builds the same callback.
     */
    constructor(
        textState: MutableState<Any?>,
        viewModel: ChatViewModel,
        caseIndex: Int
    ) : this(viewModel, textState, caseIndex)

    override fun invoke(event: Any?): Any? {
        when (caseIndex) {
            0 -> {
                // Cases 0 and 1 differ only in the key lambda, the first IndexedItemLambda
                // argument (13 or 15) and the last ChatListItemContent argument. Both require the
                // host to be a LazyListScope.
                val wg = event as LazyListScope
                // The row count comes from this list's size, so an empty list adds no rows.
                val users = textState.value as List<*>
                val key = NullResultLambda.instance
                val size = users.size
                val y = IndexedItemLambda(13, key, users)
                val userContentFactory = ChatListItemContent(users, viewModel, 0)
                val key2 = -632812321
                val item = ComposableLambdaFactory.composableLambda(
                    key2,
                    userContentFactory,
                    true,
                )
                (wg as LazyListScope).items(size, null, y, item)
                return Unit
            }
            1 -> {
                val wg = event as LazyListScope
                val chats = textState.value as List<*>
                val key = NullLambda
                val size = chats.size
                val y = IndexedItemLambda(15, key, chats)
                val chatContentFactory = ChatListItemContent(chats, viewModel, 1)
                val key2 = -632812321
                val item = ComposableLambdaFactory.composableLambda(
                    key2,
                    chatContentFactory,
                    true,
                )
                (wg as LazyListScope).items(size, null, y, item)
                return Unit
            }
            2 -> {
                // Cases 2, 4 and 6 act on the text already held in state; blank or whitespace-only
                // text does nothing.
                if ((textState.value as String).isNotBlank()) {
                    val q = textState.value as String
                    viewModel.loadUsers(q)
                    viewModel.showNewChatDialog()
                }
                return Unit
            }
            3 -> {
                val query = event as String
                // The state is updated before the check so the held text matches the typed query
                // even when no search runs.
                textState.value = query
                if (query.isNotBlank()) {
                    viewModel.loadUsers(query)
                    viewModel.showNewChatDialog()
                }
                return Unit
            }
            4 -> {
                if ((textState.value as String).isNotBlank()) {
                    val q = textState.value as String
                    viewModel.searchGroups(q)
                    viewModel.showNewChatDialog()
                }
                return Unit
            }
            5 -> {
                val query = event as String
                textState.value = query
                // Unlike the other cases this checks length only: "a" sets state but searches
                // nothing, while "ab" or even two spaces searches.
                if (query.length >= 2) {
                    viewModel.searchGroups(query)
                    viewModel.showNewChatDialog()
                }
                return Unit
            }
            6 -> {
                if ((textState.value as String).isNotBlank()) {
                    val q = textState.value as String
                    viewModel.loadUsers(q)
                    viewModel.showNewChatDialog()
                }
                return Unit
            }
            else -> {
                val query = event as String
                textState.value = query
                if (query.isNotBlank()) {
                    viewModel.loadUsers(query)
                    viewModel.showNewChatDialog()
                }
                return Unit
            }
        }
    }
}
