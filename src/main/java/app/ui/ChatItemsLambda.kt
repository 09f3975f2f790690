/*
 * Draws one chat row per index of the list. It casts the entry to a ChatRoom, works out the online
 * dot, draws RoomItem with its tap and long-press handlers, and then a thin divider under it.
 */
package app.ui

import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.dp
import com.solrabex.data.ChatRoom
import com.solrabex.viewmodel.ChatViewModel

// One chat of the chat list: a tap hands the room to onItemAction, a long press opens its menu.
class ChatItemsLambda(
    @JvmField val list: List<*>,
    @JvmField val onItemAction: (Any?) -> Any?,
    @JvmField val viewModel: ChatViewModel,
    @JvmField val selectedRoom: MutableState<Any?>,
    @JvmField val showRoomMenu: MutableState<Any?>
) : Function4<Any?, Int, Composer, Int, Unit> {
    /**
     * The lazy list calls this with the item index. Every entry of list must be a ChatRoom,
     * because the cast below runs with no check.
     */
    override fun invoke(scope: Any?, index: Int, composer: Composer, changed: Int) = ComposableCalls.call(composer) {
        val room = list[index] as ChatRoom
        // A group never shows as online. A direct chat shows as online only when it has another
        // user and the view model lists that user as online.
        val isOnline = !room.isGroup && room.otherUserId != null && viewModel.isUserOnline(room.otherUserId)
        // The long press stores the room before it raises the flag, so ChatList finds both set
        // when it checks them together.
        RoomItem(room, index, { onItemAction(room) }, {
            selectedRoom.value = room
            showRoomMenu.value = true
        }, isOnline)
        HorizontalDivider(thickness = 0.5.dp, color = dividerColor())
    }
}
