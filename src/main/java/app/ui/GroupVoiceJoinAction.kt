/*
 * Click action for a room's group voice chat that reads the joined state before choosing between
 * joining, toggling mute and setting the joined flag. Both join paths pass the room id, the
 * current user name value and two empty strings.
 */
package app.ui

import com.solrabex.data.ChatRoom
import com.solrabex.viewmodel.GroupVoiceChatViewModel

// Mode 0 joins the voice chat if needed; any other mode toggles mute once joined.
class GroupVoiceJoinAction(
    val model: GroupVoiceChatViewModel,
    val room: ChatRoom,
    val joinedState: MutableState<Boolean>,
    val userNameState: MutableState<String?>,
    val joinedFlag: MutableState<Boolean>,
    val mode: Int,
) : () -> Unit {

    override fun invoke() {
        when (mode) {
            0 -> {
                if (!joinedState.value) {
                    model.join(room._id, userNameState.value, "", "")
                }
                // This runs even when the user was already joined, so mode 0 always leaves the
                // flag true.
                joinedFlag.value = true
            }
            else -> {
                if (joinedState.value) {
                    model.toggleMute()
                } else {
                    model.join(room._id, userNameState.value, "", "")
                    joinedFlag.value = true
                }
            }
        }
    }
}
