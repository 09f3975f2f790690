package app.ui

import androidx.compose.runtime.MutableState
import com.solrabex.viewmodel.ChatViewModel

/** The chat dropdown's group info item (kind 0): closes the menu, loads the open room's info and raises the panel's flag. */
class ViewModelMenuAction(private val kind: Int, private val viewModel: ChatViewModel, private val menu: MutableState<Any?>,
    private val panel: MutableState<Any?>) : () -> Unit {
    override fun invoke() {
        menu.value = false
        val room = viewModel.openRoom.value ?: return
        viewModel.loadGroupInfo(room._id)
        panel.value = true
    }
}
