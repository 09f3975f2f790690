/*
 * Holds one of two click actions behind a single () -> Unit, chosen by the private kind tag that
 * each public constructor sets. Kind 0 joins a room's voice chat, or only marks the result state
 * when the toggle is already on. Kind 1 invites a user to a group and resets the states of the
 * search dialog. invoke casts viewModel, target, member and the states' values back to the types
 * for its kind, so every field must keep the type its constructor passed.
 */
package app.ui

import androidx.compose.runtime.MutableState
import com.solrabex.data.ChatRoom
import com.solrabex.data.ChatUser
import com.solrabex.data.GroupInfoResponse
import com.solrabex.viewmodel.ChatViewModel
import com.solrabex.viewmodel.GroupVoiceChatViewModel

class GroupJoinOrInviteAction private constructor(
    private val kind: Int,
    private val viewModel: Any,
    private val target: Any,
    private val member: Any,
    private val toggleState: MutableState<Boolean>,
    private val resultState: MutableState<Any?>,
    private val dataState: MutableState<Any?>,
) : () -> Unit {

    constructor(
        viewModel: GroupVoiceChatViewModel,
        room: ChatRoom,
        joinedState: MutableState<Boolean>,
        openState: MutableState<Any?>,
        groupInfoState: MutableState<Any?>,
        userIdState: MutableState<Any?>,
    ) : this(0, viewModel, room, userIdState, joinedState, openState, groupInfoState)

    constructor(
        viewModel: ChatViewModel,
        groupId: String,
        user: ChatUser,
        dialogState: MutableState<Boolean>,
        queryState: MutableState<Any?>,
        resultsState: MutableState<Any?>,
    ) : this(1, viewModel, groupId, user, dialogState, queryState, resultsState)

    override fun invoke() {
        when (kind) {
            // Join the room's voice chat, as admin when the user owns or moderates the group.
            0 -> {
                if (toggleState.value) {
                    resultState.value = true
                } else {
                    val userIdState = member as MutableState<*>
                    val current = dataState.value as GroupInfoResponse?
                    val isGroupAdmin = current?.isAdmin == true || current?.ownerId == userIdState.value ||
                            (dataState.value as GroupInfoResponse?)?.room?.subAdmins?.any { it.userId == userIdState.value } == true
                    (viewModel as GroupVoiceChatViewModel).join((target as ChatRoom)._id, userIdState.value as String, "", "", isGroupAdmin)
                    resultState.value = true
                }
            }
            // Invite the chosen user and reset the search dialog.
            else -> {
                val userId = (member as ChatUser)._id
                (viewModel as ChatViewModel).inviteMemberToGroup(target as String, userId)
                toggleState.value = false
                resultState.value = ""
                dataState.value = emptyList<Any?>()
            }
        }
    }
}
