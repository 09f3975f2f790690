/*
 * Renders one of three card sections, picked by screenIndex: a list of blocked users, a list of
 * received requests, or a message editor. All three sections share the one state holder, and each
 * casts it without checking. Indices 0 and 1 need a List there, and any other index needs a
 * String. Every close, cancel and save path ends by writing false into onAction. List rows get the
 * viewModel to act on their own item, while the editor calls viewModel.editMessage with the
 * current text on save.
 */
package app.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.solrabex.viewmodel.ChatViewModel

/**
 * Card ke andar ka content — screenIndex ke hisaab se blocked users,
 * received requests ya edit message dikhata hai.
 */
class ChatPanelContent(
    val screenIndex: Int,
    val viewModel: ChatViewModel,
    val state: MutableState<Any?>,
    val onAction: MutableState<Any?>
) {
    // Card content — screenIndex se sahi section chunta hai
    @Composable
    fun ColumnScope.Content() {
        // Any index other than 0 or 1 falls to the editor, including negatives and larger values.
        // For example, screenIndex 2 or -1 both open the editor.
        when (screenIndex) {
            NAV_BLOCKED -> BlockedUsersContent()
            NAV_RECEIVED -> ReceivedRequestsContent()
            else -> EditMessageContent()
        }
    }

    // Blocked users list — ViewModel use karta hai
    @Composable
    private fun ColumnScope.BlockedUsersContent() {
        // The header row places the title at the start and the close button at the end, with the
        // list or empty message below it.
        Column(Modifier.padding(16.dp)) {
            Row(
                Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    "🚫 Blocked Users",
                    color = primaryTextColor(),
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold
                )
                // Closing only sets onAction to false and leaves state untouched. The other two
                // sections close the same way.
                IconButton(
                    onClick = { onAction.value = false },
                    modifier = Modifier.size(24.dp)
                ) {
                    Icon(Icons.Default.Close, null)
                }
            }
            Spacer(Modifier.height(8.dp))

            // This is an unchecked cast, so a String or null in state throws here. Element types
            // are not checked; each element goes to BlockedUserItem as it is.
            val users = state.value as List<*>
            if (users.isEmpty()) {
                // An empty list shows a centered placeholder instead of an empty LazyColumn.
                Box(Modifier.fillMaxWidth().padding(24.dp), contentAlignment = Alignment.Center) {
                    Text("Koi blocked user nahi", color = secondaryTextColor(), fontSize = 14.sp)
                }
            } else {
                // weight(1f, fill = false) inside the enclosing Column lets the list take only the
                // height its rows need, capped at the space left after the header and spacer.
                LazyColumn(
                    modifier = Modifier.weight(1f, fill = false),
                    verticalArrangement = Arrangement.spacedBy(8.dp)
                ) {
                    items(state.value as List<*>) { user ->
                        BlockedUserItem(user, viewModel)
                    }
                }
            }
        }
    }

    // Received requests list — ViewModel use karta hai
    @Composable
    private fun ColumnScope.ReceivedRequestsContent() {
        Column(Modifier.padding(16.dp)) {
            Row(
                Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    "📥 Received Requests",
                    color = primaryTextColor(),
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold
                )
                IconButton(
                    onClick = { onAction.value = false },
                    modifier = Modifier.size(24.dp)
                ) {
                    Icon(Icons.Default.Close, null)
                }
            }
            Spacer(Modifier.height(8.dp))

            // This needs the same List shape as the blocked section, or the cast throws.
            val requests = state.value as List<*>
            if (requests.isEmpty()) {
                Box(Modifier.fillMaxWidth().padding(24.dp), contentAlignment = Alignment.Center) {
                    Text("Koi received request nahi", color = secondaryTextColor(), fontSize = 14.sp)
                }
            } else {
                LazyColumn(
                    modifier = Modifier.weight(1f, fill = false),
                    verticalArrangement = Arrangement.spacedBy(8.dp)
                ) {
                    // Each row gets a dismiss callback that closes the card through onAction, so a
                    // row can end the panel after it handles its request.
                    items(state.value as List<*>) { request ->
                        ReceivedRequestItem(request, viewModel, onDismiss = { onAction.value = false })
                    }
                }
            }
        }
    }

    // ── Edit Message Content ──────────────────────────────────────
    @Composable
    private fun ColumnScope.EditMessageContent() {
        // Title, input box and button row are stacked with 12dp gaps between them.
        Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
            Text(
                "✏️ Edit Message",
                color = primaryTextColor(),
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold
            )
            Box(
                Modifier.fillMaxWidth()
                    .clip(RoundedCornerShape(12.dp))
                    .background(inputBackgroundColor())
                    .padding(12.dp)
            ) {
                // The editor needs state to hold a String; a List or null makes the cast throw.
                val text = this@ChatPanelContent.state.value as String
                // The field is controlled: it shows state.value, and every keystroke writes back
                // into state. Without that write-back, typed characters would be dropped on the
                // next recomposition. maxLines = 6 limits the visible height, not the text length.
                BasicTextField(
                    value = text,
                    onValueChange = { this@ChatPanelContent.state.value = it },
                    modifier = Modifier.fillMaxWidth(),
                    textStyle = TextStyle(color = primaryTextColor(), fontSize = 14.sp),
                    maxLines = 6
                )
            }
            Row(
                Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Cancel closes without calling editMessage, but state keeps whatever was typed.
                TextButton(onClick = { onAction.value = false }) {
                    Text("Cancel")
                }
                Spacer(Modifier.width(8.dp))
                // Save is a clickable box painted with a horizontal gradient from AccentColor to a
                // fixed second color, used in place of a standard button.
                Box(
                    Modifier
                        .clip(RoundedCornerShape(10.dp))
                        .background(Brush.horizontalGradient(listOf(AccentColor, Color(0xFFFF6B6B))))
                        .clickable {
                            // state is read when the click happens, so the latest typed text is
                            // sent, even an empty string. editMessage runs before the card is
                            // closed.
                            viewModel.editMessage(this@ChatPanelContent.state.value as String)
                            onAction.value = false
                        }
                        .padding(horizontal = 16.dp, vertical = 8.dp)
                ) {
                    Text("Save", color = Color.White, fontSize = 14.sp, fontWeight = FontWeight.Bold)
                }
            }
        }
    }

    /**
     * Only the two list sections have named indices; the editor is reached through the else
     * branch.
     */
    companion object {
        private const val NAV_BLOCKED = 0
        private const val NAV_RECEIVED = 1
    }
}
