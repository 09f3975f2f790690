package app.ui

import androidx.compose.runtime.Composer
import com.solrabex.ui.screens.SplashScreen

// A shell screen under the name AppContentLambda calls it by, with its explicit composer; the changed flags
// describe the callee's own parameters and are not passed on.
object PagesUi {
    fun SplashContent(composer: Composer, changed: Int) = ComposableCalls.call(composer) { SplashScreen() }
    fun HelpScreen(onClose: Function0<*>, composer: Composer, changed: Int) =
        ComposableCalls.call(composer) { com.solrabex.ui.screens.HelpScreen { onClose() } }
}
