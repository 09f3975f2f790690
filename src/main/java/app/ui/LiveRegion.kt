package app.ui

import androidx.compose.material3.SnackbarData
import androidx.compose.ui.semantics.LiveRegionMode
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.liveRegion as realLiveRegion

/** The polite live region: changes are announced when the user is idle. */
fun LiveRegionSetting(): LiveRegionMode = LiveRegionMode.Polite

var SemanticsPropertyReceiver.liveRegion: LiveRegionMode
    get() = realLiveRegion
    set(value) {
        realLiveRegion = value
    }

/** The dismiss action of a shown snackbar: dismisses [target] (its SnackbarData); [kind] is the merged lambda's case. */
class LiveRegionCallback(val target: Any, val kind: Int) : () -> Boolean {
    override fun invoke(): Boolean {
        (target as SnackbarData).dismiss()
        return true
    }
}
