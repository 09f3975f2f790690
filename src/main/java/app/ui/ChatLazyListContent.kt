package app.ui

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import com.solrabex.viewmodel.ChatViewModel

// A message list's rows (ChatListItemContent2 of this kind) over the list that state holds when drawn.
class ChatLazyListContent(@JvmField val state: MutableState<Any?>, @JvmField val viewModel: ChatViewModel, @JvmField val kind: Int) :
    (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        val list = state.value as List<*>
        scope.items(list.size, null, { null }, ComposableLambdas.composableLambdaInstance(-632812321, ChatListItemContent2(list, viewModel, kind), true))
    }
}
