package app.ui

import com.solrabex.viewmodel.MainViewModel

/** Kind 6: "Skip" on a queue match, which looks for another partner. */
class SingleArgAction(val viewModel: MainViewModel, val kind: Int) : () -> Unit {
    override fun invoke() {
        viewModel.skipMatch()
    }
}
