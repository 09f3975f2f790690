package app.ui

import com.solrabex.MainActivity

/** Kind 4: "Later" in the update dialog. */
class DismissAction(val kind: Int, val activity: MainActivity) : () -> Unit {
    override fun invoke() {
        activity.mainViewModel.setUpdateAvailable(null)
    }
}
