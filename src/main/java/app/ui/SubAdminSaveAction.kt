/*
 * Click action that sends one "add" request to manageSubAdmin for the selected member with six
 * permission flags, then clears the saving flag. The member state and every permission state must
 * hold non-null values, because a null throws NullPointerException from !! before any request is
 * made.
 */
package app.ui

import com.solrabex.data.GroupMember
import com.solrabex.viewmodel.ChatViewModel

// Promotes the selected member to sub-admin with the chosen permissions.
class SubAdminSaveAction(
    val viewModel: ChatViewModel,
    val groupId: String,
    val memberState: MutableState<GroupMember?>,
    val canDeleteState: MutableState<Boolean?>,
    val canBanState: MutableState<Boolean?>,
    val canInviteState: MutableState<Boolean?>,
    val canPinState: MutableState<Boolean?>,
    val canChangeInfoState: MutableState<Boolean?>,
    val canStartVoiceState: MutableState<Boolean?>,
    val savingState: MutableState<Boolean>,
) : () -> Unit {

    override fun invoke() {
        viewModel.manageSubAdmin(
            groupId,
            memberState.value!!._id,
            "add",
            mapOf(
                "canDeleteMessages" to canDeleteState.value!!,
                "canBanMembers" to canBanState.value!!,
                "canInviteMembers" to canInviteState.value!!,
                "canPinMessages" to canPinState.value!!,
                "canChangeGroupInfo" to canChangeInfoState.value!!,
                "canStartVoiceChat" to canStartVoiceState.value!!,
            ),
        )
        // The flag is reset once manageSubAdmin returns; if that call throws, the flag stays as it
        // was.
        savingState.value = false
    }
}
