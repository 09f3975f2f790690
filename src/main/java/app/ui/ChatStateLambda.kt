/*
 * Wraps the requests content in a full-width card in the theme's card colour. When the lazy list
 * calls this item, it opens the Card and passes the Card's ColumnScope on to ChatScreenLambda3
 * with the same state, view model and kind.
 */
package app.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.solrabex.ui.theme.AppColors
import com.solrabex.viewmodel.ChatViewModel

// The chat list's first item while requests wait: the requests card (ChatScreenLambda3 of this kind).
class ChatStateLambda(@JvmField val state: MutableState<Any?>, @JvmField val viewModel: ChatViewModel, @JvmField val kind: Int) :
    Function3<Any?, Composer, Int, Unit> {
    /**
     * The lazy list's item slot calls this. The scope argument it gets is not used, and the Card's
     * own scope goes on instead.
     */
    override fun invoke(scope: Any?, composer: Composer, changed: Int) = ComposableCalls.call(composer) {
        Card(Modifier.fillMaxWidth().padding(8.dp), colors = CardDefaults.cardColors(containerColor = AppColors.card())) {
            // currentComposer here is the composer inside the Card's content. It is passed
            // explicitly because ChatScreenLambda3 takes its composer as a parameter.
            ChatScreenLambda3(state, viewModel, kind).invoke(this, currentComposer, 0)
        }
    }
}
