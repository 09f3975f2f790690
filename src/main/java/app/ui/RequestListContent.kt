/*
 * A three-argument callback for a request screen whose behaviour depends on kind: kinds 0, 1, 3
 * and 4 draw Compose content, and kind 2 stores a result. The two state fields hold different
 * types per kind. hasMessage is a Boolean in kind 0, a list in kinds 1 and 4, and a count in kind
 * 3, while message is a String, a refresh counter or a count. Kind 3 builds a kind 4 instance with
 * the two states swapped, so its label reads the list from the outer message and the count from
 * the outer hasMessage.
 */
package app.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

class RequestListContent(
    val hasMessage: MutableState<Any?>,
    val message: MutableState<Any?>,
    val kind: Int
) : Function3<Any?, Any?, Any?, Unit> {

    override fun invoke(
        p1: Any?,
        p2: Any?,
        p3: Any?
    ) {
        // p2 carries the Composer for the drawing kinds and the message text for kind 2. p1 is
        // read only in kind 2.
        when (kind) {
            // The success flag chooses both this background and the text color below, and both are
            // read from the same state.
            0 -> compose(p2) {
                val success = hasMessage.value as Boolean
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clip(RoundedCornerShape(12.dp))
                        .background(if (success) Color(0xFF1A3A1A) else Color(0xFF3A1A1A))
                        .padding(14.dp)
                ) {
                    val statusColor = if (hasMessage.value as Boolean) Color(0xFF4CAF50) else Color(0xFFFF6B6B)
                    Text(
                        text = message.value as String,
                        color = statusColor,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.SemiBold
                    )
                }
            }
            1 -> compose(p2) {
                Column(modifier = Modifier.padding(16.dp)) {
                    Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.CenterVertically) {
                        Text(text = "📤 Sent Requests", color = MaterialTheme.colorScheme.onSurface, fontSize = 16.sp, fontWeight = FontWeight.Bold)
                        // remember keeps one lambda across recompositions. Each tap adds one to
                        // the Int in message, so that state changes while the list itself is
                        // untouched.
                        val onRefresh: () -> Unit = remember {
                            { message.value = (message.value as Int) + 1 }
                        }
                        IconButton(onClick = onRefresh, modifier = Modifier.size(24.dp)) {
                            Icon(
                                imageVector = Icons.Default.Refresh,
                                contentDescription = "Refresh",
                                modifier = Modifier.size(20.dp)
                            )
                        }
                    }
                    Spacer(modifier = Modifier.height(8.dp))
                    // An empty list shows only a placeholder line instead of an empty LazyColumn.
                    if ((hasMessage.value as List<*>).isEmpty()) {
                        Box(modifier = Modifier.fillMaxWidth().padding(24.dp), contentAlignment = Alignment.Center) {
                            Text(text = "Koi sent request nahi", color = MaterialTheme.colorScheme.onSurfaceVariant, fontSize = 14.sp)
                        }
                    } else {
                        // weight(1f, fill = false) lets the list grow only as tall as its rows
                        // need, up to the space left in the Column.
                        LazyColumn(
                            modifier = Modifier.weight(1f, fill = false),
                            verticalArrangement = Arrangement.spacedBy(8.dp)
                        ) {
                            items(hasMessage.value as List<*>) { request ->
                                SentRequestItem(request)
                            }
                        }
                    }
                }
            }
            2 -> {
                // Only the type of p3 is checked: it must be an Int or the cast throws, but its
                // value is never used.
                val success = p1 as Boolean
                val msg = p2 as String
                p3 as Int
                // The flag follows the result, and the message is replaced.
                hasMessage.value = success
                message.value = msg
            }
            3 -> compose(p2) {
                // Each tap raises the count in hasMessage by 10, so a count of 10 becomes 20 and
                // the label below shrinks by the same amount.
                val onLoadMore: () -> Unit = remember {
                    { hasMessage.value = (hasMessage.value as Number).toInt() + 10 }
                }
                Button(
                    onClick = onLoadMore,
                    modifier = Modifier.fillMaxWidth().padding(vertical = 8.dp),
                    shape = RoundedCornerShape(12.dp),
                    colors = ButtonDefaults.buttonColors(containerColor = Color(0xFFFF0000))
                ) {
                    // button label: the remaining count, built by kind 4
                    RequestListContent(message, hasMessage, 4).invoke(this, currentComposer, 0)
                }
            }
            else -> compose(p2) {
                // The remaining count is the list size minus the count. For example, 25 entries
                // with a count of 10 give "Load More (15 remaining)", and a count above the size
                // gives a negative number.
                val remaining = (hasMessage.value as List<*>).size - (message.value as Number).toInt()
                Text(text = "Load More ($remaining remaining)", color = Color.White, fontSize = 14.sp)
            }
        }
    }

    // The composable kinds run their body with the composer passed in p2.
    @Suppress("UNCHECKED_CAST")
    private fun compose(composer: Any?, content: @Composable () -> Unit) =
        (content as (Composer, Int) -> Unit).invoke(composer as Composer, 0)
}
