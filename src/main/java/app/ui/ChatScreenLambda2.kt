/*
 * Draws one of eight pieces of chat UI from a single class: a full-screen image viewer, an
 * attachment-type menu, five cards whose bodies come from ChatComposableLambda, and a notice
 * button. Each constructor fixes dispatch and packs its arguments into the four Any? slots in its
 * own order. invoke() then casts those slots back according to dispatch, so the slot holding a
 * given value differs from branch to branch. Click handlers are separate action objects wrapped in
 * remember, so recompositions reuse them until their keys change.
 */
package app.ui

import android.content.Context
import android.content.SharedPreferences
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Download
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import com.solrabex.data.ChatMessage
import com.solrabex.data.ChatRoom
import com.solrabex.data.NoticeData
import com.solrabex.viewmodel.ChatViewModel

/**
 * Composable content used by the chat screens; [dispatch] selects which content is drawn
 * and how the captured values are read.
 */
class ChatScreenLambda2 private constructor(
    val dispatch: Int,
    val addProjectUseCase: Any?,
    val ageVerifyCTA: Any?,
    val setActiveBranchUseCase: Any?,
    val isRetryNeeded: Any?
) {
    /**
     * Builds the image viewer (dispatch 0): viewerState goes to addProjectUseCase, imageUrl to
     * ageVerifyCTA, message to setActiveBranchUseCase and context to isRetryNeeded, the order
     * branch 0 reads them back in.
     */
    constructor(context: Context, message: ChatMessage, imageUrl: String, viewerState: MutableState<*>) : this(0, viewerState, imageUrl, message, context)

    /**
     * Builds dispatch 4, with the model in ageVerifyCTA and otherState in isRetryNeeded to match
     * the casts in that branch.
     */
    constructor(model: ChatViewModel, menuState: MutableState<*>, dialogState: MutableState<*>, otherState: MutableState<*>) : this(4, menuState, model, dialogState, otherState)

    /**
     * Serves dispatch 5 and 6, chosen by tag: with 5, value must be a List and callback a
     * Function0; with 6, both must be MutableState, or the casts in invoke throw.
     */
    constructor(value: Any?, model: ChatViewModel, text: String, callback: Any?, tag: Int) : this(tag, value, text, model, callback)

    /**
     * Serves tag 1, tag 3 and any tag outside 0 to 6: first must be a ChatRoom, an ArrayList or
     * NoticeData respectively, and second a ChatViewModel for 1 and 3 or SharedPreferences for the
     * notice button.
     */
    constructor(first: Any?, second: Any?, menuState: MutableState<*>, dialogState: MutableState<*>, tag: Int) : this(tag, menuState, first, second, dialogState)

    /**
     * Builds the attachment menu (dispatch 2), storing onPick in ageVerifyCTA and the room in
     * isRetryNeeded.
     */
    constructor(onPick: Function2<*, *, *>, model: ChatViewModel, room: ChatRoom, menuState: MutableState<*>) : this(2, menuState, onPick, model, room)

    /**
     * Each branch first casts the slots back to the types its constructor stored, so an instance
     * built with a mismatched tag throws ClassCastException when it is first composed.
     */
    @Composable
    operator fun invoke() {
        when (this.dispatch) {
            0 -> {
                val viewerState = this.addProjectUseCase as MutableState<*>
                val imageUrl = this.ageVerifyCTA as String
                val message = this.setActiveBranchUseCase as ChatMessage
                val context = this.isRetryNeeded as Context
                // The dark backdrop is itself clickable; its StateAction is remembered without
                // keys, so the first instance is kept for every recomposition of this branch.
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(Color.Black.copy(alpha = 0.95f))
                        .clickable(onClick = remember { StateAction(viewerState as MutableState<Any?>, 16) }::invoke),
                    contentAlignment = Alignment.Center
                ) {
                    // Drawn first, so the close and save controls declared after it sit on top;
                    // ContentScale.Fit keeps the whole image visible inside the padded width.
                    AsyncImage(
                        model = imageUrl,
                        contentDescription = null,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(8.dp),
                        contentScale = ContentScale.Fit
                    )
                    // Close button pinned top-right; its own clickable consumes the tap, so the
                    // tap does not also reach the backdrop's handler.
                    Box(
                        modifier = Modifier
                            .align(Alignment.TopEnd)
                            .padding(12.dp)
                            .size(36.dp)
                            .clip(CircleShape)
                            .background(Color.Black.copy(alpha = 0.6f))
                            .clickable(onClick = remember { StateAction(viewerState as MutableState<Any?>, 17) }::invoke),
                        contentAlignment = Alignment.Center
                    ) {
                        Icon(
                            imageVector = Icons.Default.Close,
                            contentDescription = null,
                            modifier = Modifier.size(20.dp),
                            tint = Color.White
                        )
                    }
                    // Save pill at the bottom; its ChatAction is remembered with message, imageUrl
                    // and context as keys and is rebuilt only when one of them changes.
                    Box(
                        modifier = Modifier
                            .align(Alignment.BottomCenter)
                            .padding(16.dp)
                            .clip(RoundedCornerShape(12.dp))
                            .background(accentColor)
                            .clickable(onClick = remember(message, imageUrl, context) {
                                ChatAction(context, message, imageUrl, viewerState)
                            })
                            .padding(horizontal = 16.dp, vertical = 10.dp)
                    ) {
                        Row(
                            horizontalArrangement = Arrangement.spacedBy(6.dp),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            Icon(
                                imageVector = Icons.Default.Download,
                                contentDescription = null,
                                modifier = Modifier.size(18.dp),
                                tint = Color.White
                            )
                            Text(
                                text = "Save",
                                color = Color.White,
                                fontSize = 13.sp,
                                fontWeight = FontWeight.Bold
                            )
                        }
                    }
                }
            }

            // Card whose body is ChatComposableLambda variant 1 with model, room and both states;
            // the trailing (this) passes the Card's ColumnScope as receiver.
            1 -> {
                val menuState = this.addProjectUseCase as MutableState<*>
                val dialogState = this.isRetryNeeded as MutableState<*>
                val room = this.ageVerifyCTA as ChatRoom
                val model = this.setActiveBranchUseCase as ChatViewModel
                Card(
                    modifier = Modifier.fillMaxWidth(),
                    shape = RoundedCornerShape(16.dp),
                    colors = CardDefaults.cardColors(containerColor = cardBackground())
                ) {
                    ChatComposableLambda(1, model, room, menuState, dialogState)(this)
                }
            }

            // Attachment menu: one row per entry in the fixed list below, each row's tap going to
            // an AttachmentPickAction that carries that row's MIME pattern.
            2 -> {
                val menuState = this.addProjectUseCase as MutableState<*>
                val onPick = this.ageVerifyCTA as Function2<*, *, *>
                val model = this.setActiveBranchUseCase as ChatViewModel
                val room = this.isRetryNeeded as ChatRoom
                Column(
                    modifier = Modifier
                        .clip(RoundedCornerShape(16.dp))
                        .background(menuBackground())
                        .padding(horizontal = 8.dp, vertical = 6.dp),
                    verticalArrangement = Arrangement.spacedBy(2.dp)
                ) {
                    // The list's length and order never change, so the remember calls inside
                    // forEach keep stable positions across recompositions; the Document entry uses
                    // the wildcard pattern that matches every MIME type.
                    listOf(
                        Triple("\uD83D\uDDBC", "Photo", "image/*"),
                        Triple("\uD83C\uDFA5", "Video", "video/*"),
                        Triple("\uD83D\uDCC4", "Document", "*/*"),
                        Triple("\uD83C\uDFB5", "Audio", "audio/*"),
                    ).forEach { (icon, label, mime) ->
                        Row(
                            modifier = Modifier
                                .clip(RoundedCornerShape(10.dp))
                                .clickable(onClick = remember(onPick, mime, model, room) {
                                    // Rebuilt only when onPick, this row's mime, model or room
                                    // change.
                                    AttachmentPickAction(onPick, mime, menuState, model, room)
                                })
                                .padding(horizontal = 12.dp, vertical = 8.dp),
                            horizontalArrangement = Arrangement.spacedBy(12.dp),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // Round 36dp badge showing the row's icon string as text.
                            Box(
                                modifier = Modifier
                                    .size(36.dp)
                                    .clip(CircleShape)
                                    .background(iconBackground()),
                                contentAlignment = Alignment.Center
                            ) {
                                Text(text = icon, fontSize = 18.sp)
                            }
                            Text(text = label, color = secondaryTextColor(), fontSize = 14.sp)
                        }
                    }
                }
            }

            // File card: heightIn caps it at 400dp however long files is; the body is
            // ChatComposableLambda variant 2.
            3 -> {
                val files = this.ageVerifyCTA as ArrayList<*>
                val dialogState = this.isRetryNeeded as MutableState<*>
                val model = this.setActiveBranchUseCase as ChatViewModel
                val menuState = this.addProjectUseCase as MutableState<*>
                Card(
                    modifier = Modifier
                        .fillMaxWidth()
                        .heightIn(max = 400.dp),
                    shape = RoundedCornerShape(16.dp),
                    colors = CardDefaults.cardColors(containerColor = cardBackground())
                ) {
                    ChatComposableLambda(2, model, files, menuState, dialogState)(this)
                }
            }

            // Card drawn by ChatComposableLambda variant 0 with the model and three states.
            4 -> {
                val otherState = this.isRetryNeeded as MutableState<*>
                val model = this.ageVerifyCTA as ChatViewModel
                val menuState = this.addProjectUseCase as MutableState<*>
                val dialogState = this.setActiveBranchUseCase as MutableState<*>
                Card(
                    modifier = Modifier.fillMaxWidth(),
                    shape = RoundedCornerShape(16.dp),
                    colors = CardDefaults.cardColors(containerColor = cardBackground())
                ) {
                    ChatComposableLambda(0, model, menuState, dialogState, otherState)(this)
                }
            }

            // Dialog card tinted DialogCardColor, its body built from the items list, model, text
            // and onDismiss.
            5 -> {
                val text = this.ageVerifyCTA as String
                val onDismiss = this.isRetryNeeded as Function0<*>
                val items = this.addProjectUseCase as List<*>
                val model = this.setActiveBranchUseCase as ChatViewModel
                Card(
                    modifier = Modifier.fillMaxWidth(),
                    shape = RoundedCornerShape(16.dp),
                    colors = CardDefaults.cardColors(containerColor = DialogCardColor)
                ) {
                    // Function0 is the runtime type of any zero-argument lambda, so this cast only
                    // narrows the return type to Unit.
                    ChatComposableLambda(items, model, text, onDismiss as () -> Unit)(this)
                }
            }

            // Same dialog card, but this body variant takes menuState, model, text and dialogState
            // instead of a list and callback.
            6 -> {
                val dialogState = this.isRetryNeeded as MutableState<*>
                val menuState = this.addProjectUseCase as MutableState<*>
                val model = this.setActiveBranchUseCase as ChatViewModel
                val text = this.ageVerifyCTA as String
                Card(
                    modifier = Modifier.fillMaxWidth(),
                    shape = RoundedCornerShape(16.dp),
                    colors = CardDefaults.cardColors(containerColor = DialogCardColor)
                ) {
                    ChatComposableLambda(menuState, model, text, dialogState)(this)
                }
            }

            else -> {
                // Any dispatch outside 0 to 6 lands here and draws the notice button.
                val notice = this.ageVerifyCTA as NoticeData
                val preferences = this.setActiveBranchUseCase as SharedPreferences
                val noticeState = this.addProjectUseCase as MutableState<*>
                val otherState = this.isRetryNeeded as MutableState<*>
                Button(
                    onClick = remember(notice, preferences, noticeState) {
                        // Remembered on notice, preferences and noticeState; otherState is passed
                        // through but is not a key.
                        ChatAction(10, notice, preferences, noticeState, otherState)
                    },
                    content = NoticeButtonLabel
                )
            }
        }
    }
}
