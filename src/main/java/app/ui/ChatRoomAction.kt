/*
 * Three screen actions share one no-argument callback type. The public constructors choose the
 * kind and fix what the owner and holder slots carry. Kind 0 passes index to setDisappearing for a
 * room, kind 1 starts buySubscribers with progress states, and kind 2 turns a finished drag into a
 * move through a list.
 */
package app.ui

import androidx.compose.runtime.MutableState
import com.solrabex.data.ChatRoom
import com.solrabex.viewmodel.ChatViewModel
import com.solrabex.viewmodel.MainViewModel
import kotlin.jvm.internal.Ref

class ChatRoomAction private constructor(
    val kind: Int,
    val index: Int,
    val state: MutableState<Any?>,
    val owner: Any?,
    val holder: Any?
) : Function0<Unit> {

    constructor(owner: ChatViewModel, holder: ChatRoom, index: Int, state: MutableState<Any?>) :
        this(0, index, state, owner, holder)

    constructor(owner: MainViewModel, index: Int, state: MutableState<Any?>, holder: MutableState<Any?>) :
        this(1, index, state, owner, holder)

    constructor(owner: Ref.FloatRef, index: Int, holder: List<*>, state: MutableState<Any?>) :
        this(2, index, state, owner, holder)

    override fun invoke() {
        when (kind) {
            0 -> {
                val room = holder as ChatRoom
                val viewModel = owner as ChatViewModel
                viewModel.setDisappearing(room._id, index)
                state.value = false
                return
            }
            1 -> {
                val amount = index
                val isProcessing = state
                val statusText = holder as MutableState<Any?>
                val mainViewModel = owner as MainViewModel
                // Both states are set before the call so the busy flag and the text change
                // together. ActionCallback receives the same two states.
                isProcessing.value = true
                statusText.value = "Processing..."
                val callback = ActionCallback(isProcessing, statusText, 2)
                mainViewModel.buySubscribers(amount, callback)
                return
            }
            else -> {
                // horizontal drag past 80 px moves to the next or previous entry
                val drag = owner as Ref.FloatRef
                val entries = holder as List<*>
                var current = index
                // The bounds checks keep the move inside the list. With a drag of -95 at index 2
                // of 5 entries, state becomes entries[3]. At the last index, or with a drag of
                // exactly ±80, nothing changes.
                if (drag.element < -80f && current < entries.size - 1) {
                    current++
                    state.value = entries[current]
                } else if (drag.element > 80f && current > 0) {
                    current--
                    state.value = entries[current]
                }
                // The drag is reset in every case, so the next gesture starts from zero.
                drag.element = 0f
                return
            }
        }
    }
}
