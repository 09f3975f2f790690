package app.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.solrabex.data.ChatRoom
import com.solrabex.data.ChatUser
import com.solrabex.ui.theme.AppColors
import com.solrabex.viewmodel.ChatViewModel

/**
 * One row of ChatLambda's lists: kind 0 a found user (a tap starts the chat), kind 1 a chat (a tap
 * opens it).
 */
class ChatListItemContent(@JvmField val list: List<*>, @JvmField val viewModel: ChatViewModel, @JvmField val kind: Int) :
    Function4<Any?, Int, Composer, Int, Unit> {
    override fun invoke(scope: Any?, index: Int, composer: Composer, changed: Int) = ComposableCalls.call(composer) {
        val entry = list[index]
        val label = if (kind == 0) (entry as ChatUser).channelName else (entry as ChatRoom).name
        Text(label, Modifier.fillMaxWidth().clickable {
            if (kind == 0) viewModel.startChat((entry as ChatUser)._id) else viewModel.openRoom(entry as ChatRoom)
        }.padding(12.dp), color = AppColors.text(), fontSize = 14.sp)
    }
}

/**
 * One user found by group info's Add Member search: a tap invites them to the group whose info is
 * loaded (GroupJoinOrInviteAction kind 1, which closes the dialog and empties the query and the found list).
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun ChatListItemContent(user: Any?, viewModel: ChatViewModel, found: MutableState<Any?>, query: MutableState<Any?>, dialog: MutableState<Any?>) {
    val chatUser = user as ChatUser
    Text(chatUser.channelName, Modifier.fillMaxWidth().clickable {
        val groupId = viewModel.groupInfo.value?.room?._id ?: return@clickable
        GroupJoinOrInviteAction(viewModel, groupId, chatUser, dialog as MutableState<Boolean>, query, found)()
    }.padding(12.dp), color = AppColors.text(true), fontSize = 14.sp) // on the Add Member card, dark in both themes
}
