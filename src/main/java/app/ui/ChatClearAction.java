/*
 * Compose action that first sets dialogState to false, then calls clearChat in mode 0 or
 * clearChatForMe in any other mode, returning Unit either way.
 */
package app.ui;

import com.solrabex.viewmodel.ChatViewModel;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ChatClearAction implements Function0 {
	public final int mode;
	public final ChatViewModel viewModel;
	public final MutableState dialogState;

	public ChatClearAction(ChatViewModel chatViewModel, MutableState dialogState, int mode) {
		this.mode = mode;
		this.viewModel = chatViewModel;
		this.dialogState = dialogState;
	}

	@Override
	public final Object invoke() {
		switch (this.mode) {
			case 0:
				this.dialogState.setValue(Boolean.FALSE);
				this.viewModel.clearChat();
				return Unit.INSTANCE;
			default:
				this.dialogState.setValue(Boolean.FALSE);
				this.viewModel.clearChatForMe();
				return Unit.INSTANCE;
		}
	}
}
