/*
 * Packs four unrelated click actions into one function object. Each secondary constructor fixes a
 * mode number and places its arguments into five untyped slots, and invoke casts those slots back
 * according to that mode. Mode 0 closes a picker and passes a prompt to a caller-supplied
 * function. Mode 1 starts an audio call, gated by admin rights in group rooms. Mode 2 validates a
 * YouTube link and submits a video order, and mode 3 appends a typed question to a message list.
 * Because the slots are Any?, constructor argument order and the casts in invoke must change
 * together, or invoke throws ClassCastException.
 */
package app.ui

import com.solrabex.data.ChatRoom
import com.solrabex.data.GroupInfoResponse
import com.solrabex.viewmodel.CallViewModel
import com.solrabex.viewmodel.ChatViewModel
import com.solrabex.viewmodel.MainViewModel

// Click handler shared by several screens; [mode] selects which action runs.
class ChatCallbackAction private constructor(
    val mode: Int,
    val viewModel: Any?,
    val stateFirst: Any?,
    val stateSecond: Any?,
    val chatViewModel: Any?,
    val room: Any?,
) : () -> Unit {

    /**
     * Mode 0 stores pickerState in stateFirst and prompt in stateSecond, the reverse of their
     * order in the parameter list.
     */
    constructor(
        viewModel: (String, Function3<*, *, *, *>) -> Unit,
        prompt: String,
        pickerState: MutableState<Boolean>,
        chatViewModel: ChatViewModel,
        room: ChatRoom,
    ) : this(0, viewModel, pickerState, prompt, chatViewModel, room)

    /**
     * Mode 1 keeps in stateSecond the value that is compared against sub-admin user ids.
     */
    constructor(
        room: ChatRoom,
        viewModel: CallViewModel,
        chatViewModel: ChatViewModel,
        groupState: MutableState<GroupInfoResponse?>,
        stateSecond: MutableState<String?>,
    ) : this(1, viewModel, groupState, stateSecond, chatViewModel, room)

    /**
     * Mode 2 stores its four states in stateFirst, stateSecond, chatViewModel and room in
     * parameter order, so the chatViewModel slot holds a Boolean state and room holds a VideoType
     * state.
     */
    constructor(
        viewModel: MainViewModel,
        cameraLauncher: MutableState<String>,
        videoUrl: MutableState<String>,
        videoType: MutableState<Boolean>,
        messageText: MutableState<VideoType>,
    ) : this(2, viewModel, cameraLauncher, videoUrl, videoType, messageText)

    /**
     * Mode 3 puts isSending in the viewModel slot, and the other four states follow in order.
     */
    constructor(
        inputText: MutableState<String>,
        isSending: MutableState<Boolean>,
        messages: MutableState<List<BotMessage>>,
        lastQuery: MutableState<String>,
        sendCount: MutableState<Int>,
    ) : this(3, isSending, inputText, messages, lastQuery, sendCount)

    override fun invoke() {
        when (mode) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                (stateFirst as MutableState<Boolean>).value = false
                // The prompt and a ChatContentLambda built from the view model and room go to the
                // stored function, after the picker flag is already false.
                @Suppress("UNCHECKED_CAST")
                (viewModel as (String, Function3<*, *, *, *>) -> Unit)(
                    stateSecond as String,
                    ChatContentLambda(2, chatViewModel as ChatViewModel, room as ChatRoom),
                )
            }
            1 -> {
                // Direct chats start the call without any permission check.
                if ((room as ChatRoom).isGroup) {
                    @Suppress("UNCHECKED_CAST")
                    val groupState = stateFirst as MutableState<GroupInfoResponse?>
                    // If no group info is loaded, the caller counts as not admin.
                    val isAdmin = groupState.value?.isAdmin == true
                    @Suppress("UNCHECKED_CAST")
                    val isSubAdmin = groupState.value?.room?.subAdmins
                        ?.any { it.userId == (stateSecond as MutableState<String?>).value } == true
                    // A member whose user id appears in subAdmins may call even when isAdmin is
                    // false; anyone else only gets a toast.
                    if (isAdmin || isSubAdmin) {
                        (viewModel as CallViewModel).startCall(room._id, room.name, "audio")
                    } else {
                        (chatViewModel as ChatViewModel).setToast("\uD83D\uDCDE Sirf Owner aur Admins call mein join kar sakte hain")
                    }
                } else {
                    (viewModel as CallViewModel).startCall(room._id, room.name, "audio")
                }
            }
            2 -> {
                @Suppress("UNCHECKED_CAST")
                val cameraLauncher = stateFirst as MutableState<String>
                @Suppress("UNCHECKED_CAST")
                val videoUrl = stateSecond as MutableState<String>
                when {
                    cameraLauncher.value.isBlank() -> videoUrl.value = "\u274C Video URL daalo"
                    !cameraLauncher.value.contains("youtube.com") &&
                        !cameraLauncher.value.contains("youtu.be") -> videoUrl.value = "\u274C Valid YouTube URL daalo"
                    else -> {
                        // This sets the Boolean state in the chatViewModel slot to true and shows
                        // a progress text before submitting; VideoOrderCallback receives these
                        // same states together with the URL state.
                        @Suppress("UNCHECKED_CAST")
                        (chatViewModel as MutableState<Boolean>).value = true
                        videoUrl.value = "Submitting..."
                        @Suppress("UNCHECKED_CAST")
                        val videoType = room as MutableState<VideoType>
                        (viewModel as MainViewModel).submitVideoOrder(
                            cameraLauncher.value.trim(),
                            videoType.value.submitCost,
                            videoType.value.label,
                            VideoOrderCallback(
                                viewModel,
                                chatViewModel,
                                videoUrl,
                                cameraLauncher,
                                0,
                            ),
                        )
                    }
                }
            }
            else -> {
                @Suppress("UNCHECKED_CAST")
                val inputText = stateFirst as MutableState<String>
                // A blank input, or a send already in progress, turns the click into a no-op.
                @Suppress("UNCHECKED_CAST")
                if (inputText.value.isBlank() || (viewModel as MutableState<Boolean>).value) return
                val q = inputText.value.trim()
                // For example, "  hi " becomes q = "hi". The field is cleared before the message
                // is appended with true as its second argument.
                inputText.value = ""
                @Suppress("UNCHECKED_CAST")
                val list = stateSecond as MutableState<List<BotMessage>>
                list.value = list.value + BotMessage(q, true)
                @Suppress("UNCHECKED_CAST")
                (chatViewModel as MutableState<String>).value = q
                @Suppress("UNCHECKED_CAST")
                val toastState = room as MutableState<Int>
                // The Int state in the room slot goes up by one on every accepted send, for
                // example from 0 to 1.
                toastState.value += 1
            }
        }
    }
}
