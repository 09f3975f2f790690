/*
 * Draws one of three panels, chosen by switchIndex: a starred-messages list (0), a list of chat
 * requests with Accept and Reject buttons (1), or a pinned message (any other value). The one
 * state value holds the data for whichever panel is shown, so its type must match that panel: a
 * List for 0 and 1, and a ChatMessage or null otherwise. Every click handler is an action object
 * built with the view model and kept with remember, so it is reused across recompositions. invoke
 * first checks the change bits and skips when allowed, and otherwise runs the panel body on the
 * composer it was given.
 */
package app.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Person
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.solrabex.data.ChatMessage
import com.solrabex.data.ChatRequest
import com.solrabex.viewmodel.ChatViewModel

/**
 * state is cast differently in each branch, so pairing a switchIndex with the wrong kind of value
 * fails with a cast exception while composing, not at compile time.
 */
class ChatScreenLambda3(
    val state: MutableState<Any?>,
    val viewModel: ChatViewModel,
    val switchIndex: Int
) : Function3<Any, Composer, Int, Unit> {
    /**
     * Takes the same arguments in the opposite order and fixes switchIndex at 2, so instances
     * built this way always render the pinned-message panel.
     */
    constructor(viewModel: ChatViewModel, state: MutableState<Any?>) : this(state, viewModel, 2)

    /**
     * cardScope is never read; only composer and changed decide what is drawn or skipped.
     */
    override fun invoke(cardScope: Any, composer: Composer, changed: Int) {
        // The mask keeps bits 0 and 4, and skipping happens only when bit 4 is set and bit 0 is
        // clear. For example, changed = 0x10 gives 16 and skips if the composer allows it, while
        // 0x11 gives 17 and always recomposes.
        if ((changed and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        // The UI is built in a composable lambda that is run with the composer passed in here
        val content: @Composable () -> Unit = {
            when (switchIndex) {
                // Starred panel: a header row with a close button, then either a placeholder or
                // the message list.
                0 -> {
                    Column(modifier = Modifier.padding(16.dp)) {
                        Row(
                            modifier = Modifier.fillMaxWidth(),
                            horizontalArrangement = Arrangement.SpaceBetween,
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            Text(
                                text = "⭐ Starred Messages",
                                color = AppColors.textPrimary(),
                                fontSize = 16.sp,
                                fontWeight = FontWeight.Bold
                            )
                            // Keying remember on viewModel keeps one handler instance until the
                            // view model changes, so recomposition does not build a new lambda
                            // object each time.
                            IconButton(
                                onClick = remember(viewModel) { ChatViewModelAction(viewModel, 6) },
                                modifier = Modifier.size(24.dp)
                            ) {
                                Icon(Icons.Default.Close, contentDescription = null)
                            }
                        }
                        Spacer(Modifier.height(8.dp))
                        // An empty list shows the centered placeholder instead of an empty
                        // LazyColumn. A null value here counts as a cast failure, not as empty.
                        if ((state.value as List<Any>).isEmpty()) {
                            Box(
                                modifier = Modifier.fillMaxWidth().padding(vertical = 24.dp),
                                contentAlignment = Alignment.Center
                            ) {
                                Column(
                                    verticalArrangement = Arrangement.spacedBy(8.dp),
                                    horizontalAlignment = Alignment.CenterHorizontally
                                ) {
                                    Text(
                                        text = "⭐",
                                        fontSize = 36.sp
                                    )
                                    Text(
                                        text = "Koi starred message nahi",
                                        color = AppColors.textSecondary(),
                                        fontSize = 14.sp
                                    )
                                }
                            }
                        } else {
                            // weight with fill = false lets the list take at most the Column's
                            // leftover height without being forced to fill it. The content object
                            // is remembered on both state and viewModel, so a new state holder
                            // rebuilds it.
                            LazyColumn(
                                modifier = Modifier.weight(1f, fill = false),
                                verticalArrangement = Arrangement.spacedBy(8.dp),
                                content = remember(state, viewModel) { ChatLazyListContent(state, viewModel, 1) }
                            )
                        }
                    }
                }

                1 -> {
                    // Request panel: unlike the other two it has no close button and is followed
                    // by a divider.
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .background(Color(0xFF1A0A0A))
                            .padding(horizontal = 12.dp, vertical = 8.dp)
                    ) {
                        Row(verticalAlignment = Alignment.CenterVertically) {
                            Box(Modifier.size(8.dp).clip(CircleShape).background(AppColors.Accent))
                            Spacer(Modifier.width(6.dp))
                            // The count reads the same list the loop below renders, so within one
                            // composition the header agrees with the rows. For example, three
                            // pending requests give "Chat Requests (3)".
                            Text(
                                text = "Chat Requests (${(state.value as List<Any>).size})",
                                color = AppColors.Accent,
                                fontSize = 13.sp,
                                fontWeight = FontWeight.Bold
                            )
                        }
                        Spacer(Modifier.height(6.dp))
                        // A plain loop composes every request at once in list order rather than
                        // lazily. An empty list leaves only the header and its spacer.
                        for (message in (state.value as List<ChatRequest>)) {
                            Row(
                                modifier = Modifier.fillMaxWidth().padding(vertical = 4.dp),
                                horizontalArrangement = Arrangement.spacedBy(10.dp),
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                // Every avatar uses avatarBrush(0), so all rows share one
                                // background whatever the sender.
                                Box(
                                    modifier = Modifier
                                        .size(36.dp)
                                        .clip(CircleShape)
                                        .background(AppColors.avatarBrush(0)),
                                    contentAlignment = Alignment.Center
                                ) {
                                    Icon(
                                        Icons.Default.Person,
                                        contentDescription = null,
                                        modifier = Modifier.size(20.dp),
                                        tint = Color.White.copy(alpha = 0.8f)
                                    )
                                }
                                // weight(1f) gives the name column all leftover width, which
                                // pushes the button row to the trailing edge.
                                Column(modifier = Modifier.weight(1f)) {
                                    Text(
                                        text = message.fromName,
                                        color = AppColors.textPrimary(),
                                        fontSize = 14.sp,
                                        fontWeight = FontWeight.Bold
                                    )
                                    Text(
                                        text = "Chat karna chahta hai",
                                        color = AppColors.textSecondary(),
                                        fontSize = 12.sp
                                    )
                                }
                                Row(
                                    horizontalArrangement = Arrangement.spacedBy(6.dp)
                                ) {
                                    // Also keyed on message, so each row keeps its own handler and
                                    // gets a new one when its request object changes. The codes 0
                                    // and 1 are what separate the two buttons' actions.
                                    val acceptAction = remember(viewModel, message) { ChatRequestAction(viewModel, message, 0) }
                                    // Modifier order matters: clip comes before background and
                                    // clickable so both follow the rounded shape, and padding
                                    // comes after clickable so the padded area is part of the tap
                                    // target.
                                    Box(
                                        modifier = Modifier
                                            .clip(RoundedCornerShape(8.dp))
                                            .background(Color(0xFF4CAF50))
                                            .clickable(onClick = acceptAction)
                                            .padding(horizontal = 10.dp, vertical = 6.dp)
                                    ) {
                                        Text(
                                            text = "Accept",
                                            color = Color.White,
                                            fontSize = 12.sp,
                                            fontWeight = FontWeight.Bold
                                        )
                                    }
                                    // Built like acceptAction except for code 1, so only that code
                                    // separates the two buttons' actions.
                                    val rejectAction = remember(viewModel, message) { ChatRequestAction(viewModel, message, 1) }
                                    Box(
                                        modifier = Modifier
                                            .clip(RoundedCornerShape(8.dp))
                                            .background(Color(0xFF2A1A1A))
                                            .clickable(onClick = rejectAction)
                                            .padding(horizontal = 10.dp, vertical = 6.dp)
                                    ) {
                                        Text(
                                            text = "Reject",
                                            color = AppColors.Accent,
                                            fontSize = 12.sp
                                        )
                                    }
                                }
                            }
                        }
                    }
                    // Placed after the Column, so it spans below the panel's own background rather
                    // than inside it.
                    HorizontalDivider(thickness = 0.5.dp, color = AppColors.divider())
                }

                else -> {
                    // Pinned panel, reached for any switchIndex other than 0 and 1, including the
                    // 2 set by the secondary constructor.
                    Column(modifier = Modifier.padding(16.dp)) {
                        Text(
                            text = "📌 Pinned Message",
                            color = AppColors.textPrimary(),
                            fontSize = 16.sp,
                            fontWeight = FontWeight.Bold
                        )
                        Spacer(Modifier.height(8.dp))
                        // A null value shows the placeholder, and any non-null value that is not a
                        // ChatMessage fails this cast.
                        if ((state.value as ChatMessage?) == null) {
                            Text(
                                text = "Koi pinned message nahi",
                                color = AppColors.textSecondary(),
                                fontSize = 13.sp
                            )
                        } else {
                            // state.value is a property read and cannot be smart-cast, so it is
                            // cast again here to reach text.
                            Text(
                                text = (state.value as ChatMessage).text,
                                color = AppColors.textPrimary(),
                                fontSize = 13.sp
                            )
                        }
                        Spacer(Modifier.height(8.dp))
                        // Remembered on viewModel like the starred panel's close handler, but it
                        // is given code 5 instead of 6.
                        val action = remember(viewModel) { ChatViewModelAction(viewModel, 5) }
                        // align(Alignment.End) uses the enclosing Column's scope to push only this
                        // button to the trailing edge, while the texts above stay at the start.
                        TextButton(
                            onClick = action,
                            modifier = Modifier.align(Alignment.End)
                        ) {
                            Text("Close")
                        }
                    }
                }
            }
        }
        // Runs the panel body right away on the composer passed to invoke, with 0 for its own
        // change bits.
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit).invoke(composer, 0)
    }
}
