package app.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import com.solrabex.viewmodel.ChatViewModel
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.solrabex.data.ChatMessage
import com.solrabex.music.MusicViewModel
import com.solrabex.music.ui.MusicScreenKt
import com.solrabex.ui.theme.AppColors

// Theme colours of the chat screens, packed; they read the theme state, not the composer they are given.
object ChatFunctions {
    /** The chat screen's music tab: the music screen with its player sheet. */
    @JvmStatic fun MusicContent(viewModel: MusicViewModel, composer: Composer, changed: Int) {
        ComposableCalls.call(composer) { MusicScreenKt.MusicScreen(viewModel) }
    }

    /** The chat content of ViewModelLambda: the community chat. */
    @JvmStatic fun ChatContent(viewModel: ChatViewModel, composer: Composer, changed: Int) {
        ComposableCalls.call(composer) { ChatUi.CommunityChat(viewModel) {} }
    }

    // Read by ChatEventAction for this object's initialisation only.
    @JvmField val items: List<Any?> = emptyList()

    @JvmStatic fun setFlag(state: MutableState<Boolean>, value: Boolean) {
        state.value = value
    }

    @JvmField val accent: Long = AppColors.Accent.value.toLong()

    @JvmStatic fun contentColor(composer: Any?): Long = AppColors.text().value.toLong()

    @JvmStatic fun textColor(composer: Any?): Long = AppColors.text().value.toLong()

    @JvmStatic fun themeColor(composer: Any?): Long = AppColors.text().value.toLong()

    @JvmStatic fun emphasisColor(composer: Any?): Long = Color(0xFFFF6B6B).value.toLong()

    @JvmStatic fun surfaceColor(composer: Any?): Long = AppColors.card().value.toLong()

    @JvmStatic fun insets(composer: Any?): Long = AppColors.card().value.toLong()

    // The message long-press menu; text is the current user's id, onAction gets the tapped label.
    @JvmStatic fun MessageActions(message: ChatMessage, text: String, onDismiss: Function0<Unit>, onAction: (String) -> Unit,
        composer: Composer, changed: Int) = ComposableCalls.call(composer) {
        val labels = mutableListOf("Reply", "Forward", if (message.pinned) "Unpin 📌" else "Pin 📌")
        if (message.senderId == text && message.fileUrl == null) labels += "Edit ✏️"
        labels += listOf("Copy", "Share")
        if (message.fileUrl != null) labels += "Save / Open"
        labels += listOf("Star ⭐", "Delete")
        Column(Modifier.padding(12.dp)) {
            labels.forEach { label ->
                Text(label, Modifier.fillMaxWidth().clickable { onAction(label) }.padding(12.dp), color = AppColors.text(), fontSize = 14.sp)
            }
        }
    }

    // A list of entries; a tap selects one and closes the list. itemContent gives an entry's label from (entry, index).
    @JvmStatic fun SelectableList(items: List<*>, onSelect: Function1<Any?, Any?>, itemContent: Function2<Any?, Any?, Any?>, onDismiss: Function0<*>?,
        composer: Composer, changed: Int) = ComposableCalls.call(composer) {
        LazyColumn(Modifier.heightIn(max = 360.dp)) {
            itemsIndexed(items) { index, item ->
                Text(itemContent(item, index).toString(), Modifier.fillMaxWidth().clickable {
                    onSelect(item)
                    onDismiss?.invoke()
                }.padding(12.dp), color = AppColors.text(), fontSize = 14.sp)
            }
        }
    }
}
