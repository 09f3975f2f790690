package app.ui

import com.solrabex.MainActivity
import com.solrabex.data.VersionResponse

/** Kind 0: the update dialog dismissed from outside; a forced update stays. */
class UpdateAction(val info: VersionResponse, val activity: MainActivity, val kind: Int) : () -> Unit {
    override fun invoke() {
        if (!info.forceUpdate) activity.mainViewModel.setUpdateAvailable(null)
    }
}
