package app.ui

import androidx.compose.runtime.Composer
import com.solrabex.ui.screens.ChatSheetScreen
import com.solrabex.viewmodel.MainViewModel

// A shell screen under the name AppContentLambda calls it by, with its explicit composer; the changed flags
// describe the callee's own parameters and are not passed on.
object ChatSheetUi {
    fun ChatSheetScreen(vm: MainViewModel, composer: Composer, changed: Int) = ComposableCalls.call(composer) { ChatSheetScreen(vm) }
}
