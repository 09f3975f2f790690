/*
 * Draws one row of a lazy message list: the message at the given index, its sender in the accent
 * color above its text, with a tap writing that message into the shared selected state.
 */
package app.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.solrabex.data.ChatMessage
import com.solrabex.ui.theme.AppColors
import com.solrabex.viewmodel.ChatViewModel

// One message of a message list: sender and text; a tap selects it.
class MessageItemLambda(@JvmField val list: List<*>, @JvmField val viewModel: ChatViewModel, @JvmField val selected: MutableState<Any?>,
    @JvmField val kind: Int) : Function4<Any?, Int, Composer, Int, Unit> {
    override fun invoke(scope: Any?, index: Int, composer: Composer, changed: Int) = ComposableCalls.call(composer) {
        // Every list element must be a ChatMessage; any other type throws ClassCastException here.
        val message = list[index] as ChatMessage
        // clickable comes before padding, so the tap area spans the full width including the 12 dp
        // padding.
        Column(Modifier.fillMaxWidth().clickable { selected.value = message }.padding(12.dp)) {
            Text(message.senderName, color = AppColors.Accent, fontSize = 11.sp)
            // Text longer than two lines is cut off.
            Text(message.text, color = AppColors.text(), fontSize = 14.sp, maxLines = 2)
        }
    }
}
