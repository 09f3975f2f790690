/*
 * Runnable that forwards to one of eleven static handlers on CallViewModel or its peer-connection
 * and screen-share helpers, chosen by the mode fixed at construction; each run passes the held
 * view model to that handler.
 */
package app.ui;

import com.solrabex.viewmodel.CallViewModel;
import com.solrabex.viewmodel.CallViewModel$createPeerConnection$1;
import com.solrabex.viewmodel.CallViewModel$startScreenShare$1$1;

public final class CallViewModelTask implements Runnable {
	public final CallViewModel viewModel;
	/**
	 * Selects the handler and is not validated, so out-of-range values reach the default branch.
	 */
	public final int mode;

	public CallViewModelTask(CallViewModel viewModel, int mode) {
		this.mode = mode;
		this.viewModel = viewModel;
	}

	@Override
	public final void run() {
		switch (this.mode) {
			case 0:
				CallViewModel.runVideoRefresh(this.viewModel);
				return;
			case 1:
				CallViewModel.runAudioRefresh(this.viewModel);
				return;
			case 2:
				CallViewModel.runRemoteRefresh(this.viewModel);
				return;
			case 3:
				CallViewModel.runLocalRefresh(this.viewModel);
				return;
			case 4:
				CallViewModel.runStateSync(this.viewModel);
				return;
			case 5:
				CallViewModel.runTimerTick(this.viewModel);
				return;
			case 6:
				CallViewModel.runReconnect(this.viewModel);
				return;
			case 7:
				CallViewModel.runCleanup(this.viewModel);
				return;
			case 8:
				CallViewModel$createPeerConnection$1.runOnTrackAdded(this.viewModel);
				return;
			case 9:
				CallViewModel$createPeerConnection$1.runOnStateChange(this.viewModel);
				return;
			// Any mode outside 0 to 9, negatives included, runs the screen-share capture-started
			// handler rather than failing.
			default:
				CallViewModel$startScreenShare$1$1.runOnCaptureStarted(this.viewModel);
				return;
		}
	}
}
