package app.ui

import com.solrabex.viewmodel.CallViewModel

// The screen-share start that ActionLambda kind 0 hands to the media-projection hook: kind 2 runs [start].
class CallLambda(val viewModel: CallViewModel, val start: Function0<Unit>, val kind: Int) : () -> Unit {
    override fun invoke() {
        start()
    }
}
