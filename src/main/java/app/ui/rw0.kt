package app.ui

import androidx.compose.runtime.Composer
import com.solrabex.ui.screens.MenuScreen
import com.solrabex.ui.screens.ReferralDialog
import com.solrabex.viewmodel.MainViewModel

// The menu tab and the referral dialog under the names AppContentLambda calls them by, with its explicit
// composer; the changed flags describe the callee's own parameters and are not passed on.
object rw0 {
    fun MenuScreen(
        vm: MainViewModel, onSettings: Function0<*>, onInfo: Function0<*>, onDetails: Function0<*>, onHelp: Function0<*>,
        onAbout: Function0<*>, onTools: Function0<*>, onLogout: Function0<*>, extra: Any?, composer: Composer, changed: Int
    ) = ComposableCalls.call(composer) {
        MenuScreen(vm, { onSettings() }, { onInfo() }, { onDetails() }, { onHelp() }, { onAbout() }, { onTools() }, { onLogout() })
    }

    /** ui-unit IntOffset(x, y), packed. */
    @JvmStatic
    fun b(x: Int, y: Int): Long = (x.toLong() shl 32) or (y.toLong() and 0xFFFFFFFFL)

    fun ReferralDialog(code: String, vm: MainViewModel, onDismiss: Function0<*>, earned: Boolean, refCoins: String, composer: Composer, changed: Int) =
        ComposableCalls.call(composer) { ReferralDialog(code, vm, { onDismiss() }, earned, refCoins) }
}
