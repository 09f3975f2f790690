package app.ui;

import com.solrabex.MainActivity;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Mode 0 closes the open room or returns home. Any other mode dismisses the in-app notification.
 */
public final class RoomCloseAction implements Function0 {
	public final int mode;
	public final MainActivity activity;
	public final MutableState screenState;

	public RoomCloseAction(MainActivity mainActivity, MutableState screenState, int mode) {
		this.mode = mode;
		this.activity = mainActivity;
		this.screenState = screenState;
	}

	@Override
	public final Object invoke() {
		final MainActivity mainActivity = this.activity;
		final MutableState roomState = this.screenState;
		switch (this.mode) {
			case 0:
				int i = MainActivity.stability;
				// A room is closed only if the screen is the chat tab or the community chat and a
				// room is open. Otherwise the screen goes back to home.
				if ((roomState.getValue() instanceof EmptyHolder ||
						roomState.getValue() instanceof ChatWithCommunityScreen) &&
						mainActivity.getViewModel().getOpenRoom().getValue() != null) {
					mainActivity.getViewModel().closeRoom();
				} else {
					roomState.setValue(EmptyDefault.INSTANCE);
				}
				return Unit.INSTANCE;
			default:
				MainActivity.setInAppNotifShown(roomState, false);
				mainActivity.getViewModel().clearInAppNotif();
				return Unit.INSTANCE;
		}
	}
}
