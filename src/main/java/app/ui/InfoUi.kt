package app.ui

import androidx.compose.runtime.Composer

// A shell screen under the name AppContentLambda calls it by, with its explicit composer; the changed flags
// describe the callee's own parameters and are not passed on.
object InfoUi {
    fun InfoScreen(onClose: Function0<*>, composer: Composer, changed: Int) = ComposableCalls.call(composer) { com.solrabex.ui.screens.InfoScreen { onClose() } }
}
