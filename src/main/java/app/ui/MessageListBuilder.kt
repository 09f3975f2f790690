/*
 * Fills a lazy list from the messages state, adding one MessageRow per string. It passes the same
 * colors, coroutine scope, username and shared state holders to every row. An EmptyMessages
 * placeholder is added only when the list is empty.
 */
package app.ui

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import kotlinx.coroutines.CoroutineScope

fun LazyListScope.MessageListBuilder(
    messagesState: State<List<String>>,
    primaryColor: Long,
    secondaryColor: Long,
    accentColor: Long,
    scope: CoroutineScope,
    onDelete: MutableState<String?>,
    roomId: MutableState<String>,
    username: String,
    onlineUsers: MutableState<List<String>>,
    onReport: MutableState<String?>,
    onLongPress: MutableState<String?>,
) {
    val reactions = messagesState.value
    items(reactions) { message ->
        MessageRow(
            message = message,
            primaryColor = primaryColor,
            secondaryColor = secondaryColor,
            accentColor = accentColor,
            scope = scope,
            onDelete = onDelete,
            roomId = roomId,
            username = username,
            onlineUsers = onlineUsers,
            onReport = onReport,
            onLongPress = onLongPress
        )
    }

    // With zero messages, items adds no rows, so the placeholder is the list's only item; one
    // message or more skips it.
    if (messagesState.value.isEmpty()) {
        item { EmptyMessages(secondaryColor) }
    }
}
