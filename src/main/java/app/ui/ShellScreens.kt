package app.ui

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import com.solrabex.data.ChatRequest
import com.solrabex.ui.screens.ChatReplyScreen
import com.solrabex.ui.screens.ChatSheetScreen
import com.solrabex.ui.screens.DetailsScreen
import com.solrabex.ui.screens.HomeScreen
import com.solrabex.ui.screens.MenuScreen
import com.solrabex.ui.screens.ReferralDialog
import com.solrabex.ui.screens.SettingsScreen
import com.solrabex.ui.screens.SplashScreen
import com.solrabex.ui.screens.TitlePage
import com.solrabex.viewmodel.MainViewModel

// The shell's screens under the names AppContentLambda calls them by, with its explicit composer; the
// changed flags describe the callee's own parameters and are not passed on.

object PagesUi {
    fun SplashContent(composer: Composer, changed: Int) = ComposableCalls.call(composer) { SplashScreen() }
    fun HelpScreen(onClose: Function0<*>, composer: Composer, changed: Int) =
        ComposableCalls.call(composer) { TitlePage("Help") { onClose() } }
}

object HomeUi {
    fun HomeScreen(vm: MainViewModel, onCommunity: Function0<*>, onBuyCoins: Function0<*>, composer: Composer, changed: Int) =
        ComposableCalls.call(composer) { HomeScreen(vm, { onCommunity() }, { onBuyCoins() }) }
}

object ChatSheetUi {
    fun ChatSheetScreen(vm: MainViewModel, composer: Composer, changed: Int) = ComposableCalls.call(composer) { ChatSheetScreen(vm) }
}

object ChatReplyUi {
    fun ChatReplyScreen(vm: MainViewModel, composer: Composer, changed: Int) = ComposableCalls.call(composer) { ChatReplyScreen(vm) }
}

object SettingsUi {
    fun SettingsScreen(vm: MainViewModel, onClose: Function0<*>, composer: Composer, changed: Int) =
        ComposableCalls.call(composer) { SettingsScreen(vm) { onClose() } }
}

object MainUi {
    fun MainScreen(onClose: Function0<*>, composer: Composer, changed: Int) = ComposableCalls.call(composer) { TitlePage("💰 Buy Coins") { onClose() } }
}

object InfoUi {
    fun InfoScreen(onClose: Function0<*>, composer: Composer, changed: Int) = ComposableCalls.call(composer) { TitlePage("Info") { onClose() } }
}

object DetailsUi {
    fun DetailsScreen(vm: MainViewModel, onClose: Function0<*>, composer: Composer, changed: Int) =
        ComposableCalls.call(composer) { DetailsScreen(vm) { onClose() } }
}

/** The menu tab and the referral dialog. */
object rw0 {
    fun MenuScreen(
        vm: MainViewModel, onSettings: Function0<*>, onInfo: Function0<*>, onDetails: Function0<*>, onHelp: Function0<*>,
        onAbout: Function0<*>, onTools: Function0<*>, onLogout: Function0<*>, extra: Any?, composer: Composer, changed: Int
    ) = ComposableCalls.call(composer) {
        MenuScreen(vm, { onSettings() }, { onInfo() }, { onDetails() }, { onHelp() }, { onAbout() }, { onTools() }, { onLogout() })
    }

    fun ReferralDialog(code: String, vm: MainViewModel, onDismiss: Function0<*>, earned: Boolean, refCoins: String, composer: Composer, changed: Int) =
        ComposableCalls.call(composer) { ReferralDialog(code, vm, { onDismiss() }, earned, refCoins) }
}

object ShellDialogs {
    fun ChatRequestDialog(request: ChatRequest, onAccept: Function0<*>, onDecline: Function0<*>, onDismiss: Function0<*>, composer: Composer) =
        ComposableCalls.call(composer) { com.solrabex.ui.screens.ChatRequestDialog(request, { onAccept() }, { onDecline() }, { onDismiss() }) }

    @Suppress("UNCHECKED_CAST")
    fun BottomBar(current: Any, onSelect: Function1<*, *>, dark: Boolean, modifier: Modifier, composer: Composer) =
        ComposableCalls.call(composer) { com.solrabex.ui.screens.BottomBar(current, onSelect as (Any?) -> Any?, dark, modifier) }
}
