package app.ui

import androidx.compose.runtime.Composer
import com.solrabex.ui.screens.ChatReplyScreen
import com.solrabex.viewmodel.MainViewModel

// A shell screen under the name AppContentLambda calls it by, with its explicit composer; the changed flags
// describe the callee's own parameters and are not passed on.
object ChatReplyUi {
    fun ChatReplyScreen(vm: MainViewModel, composer: Composer, changed: Int) = ComposableCalls.call(composer) { ChatReplyScreen(vm) }
}
