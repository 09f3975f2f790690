/*
 * Draws the body of several chat dialog cards, plus the music lists, as one composable lambda
 * whose behaviour is picked by an integer case id. The four untyped slots viewModel, state,
 * secondState and extra carry different things in each case, and the secondary constructors place
 * their arguments into those slots in the order each case expects. When invoked, the chosen branch
 * casts its slots back to concrete types and reads Compose state to decide what to show. A click
 * on an action calls a ChatViewModel method and then closes the dialog, usually by writing false
 * into a MutableState<Boolean> owned by the caller. Callers must fill the slots to match the case
 * id, because the casts are not checked beforehand.
 */
package app.ui

import androidx.compose.animation.AnimatedVisibilityScope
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
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.solrabex.data.ChatRoom
import com.solrabex.music.ui.MusicListsContent
import com.solrabex.viewmodel.ChatViewModel

/**
 * Card contents of the chat dialogs, chosen by [caseId]:
 * 0 delete message, 1 delete group, 2 forward message, 3 rename group, 4 chat wallpaper.
 * Any other id draws the music screen lists.
 */
class ChatComposableLambda(
    @JvmField val caseId: Int,
    @JvmField val viewModel: Any?,
    @JvmField val state: Any?,
    @JvmField val secondState: Any?,
    @JvmField val extra: Any?,
) : @Composable (Any?) -> Unit {

    /**
     * Takes extra before state and secondState and forwards them into the primary slots in the
     * primary order. For case 0 this means extra is the dialog-open flag, state is the flag that
     * enables delete for everyone, and secondState is the selected message.
     */
    constructor(
        caseId: Int,
        viewModel: ChatViewModel,
        extra: Any?,
        state: MutableState<*>,
        secondState: MutableState<*>,
    ) : this(caseId, viewModel as Any?, state, secondState, extra)

    /**
     * Fixes the case at 4. The wallpaper list goes to state, the string s, used as the chat id,
     * goes to secondState, and onClick goes to extra, where it serves as the dismiss action for
     * Close and is handed to the tile grid.
     */
    constructor(list: List<*>, viewModel: ChatViewModel, s: String, onClick: () -> Unit) : this(caseId = 4, viewModel = viewModel, state = list, secondState = s, extra = onClick)

    /**
     * Fixes the case at 3. state holds the editable group name, second holds the dialog-open flag,
     * and s, used as the group id, lands in extra.
     */
    constructor(state: MutableState<*>, viewModel: ChatViewModel, s: String, second: MutableState<*>) : this(3, viewModel as Any?, state, second, s)

    /**
     * Casts to generic MutableState types cannot be checked at runtime, so a wrong element type
     * only fails when the value is read, for example when case 0 reads state.value as a Boolean.
     */
    @Suppress("UNCHECKED_CAST")
    @Composable
    override operator fun invoke(scope: Any?) {
        // The scope argument is used only by the fallback branch, which casts it to
        // AnimatedVisibilityScope and casts the four slots to nullable string lists for
        // MusicListsContent. A null scope or any other type of scope there throws
        // ClassCastException.
        when (caseId) {
            0 -> Column(modifier = Modifier.padding(20.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
                val model = viewModel as ChatViewModel
                val dialogState = extra as MutableState<Boolean>
                val selectedMessage = secondState as MutableState<Any?>
                Text("🗑️ Delete Message", color = primaryTextColor(), fontSize = 16.sp, fontWeight = FontWeight.Bold)
                Spacer(modifier = Modifier.height(4.dp))
                // The delete-for-everyone option is drawn only when state holds true. With false,
                // the card shows just delete-for-me and Cancel.
                if ((state as MutableState<*>).value as Boolean) {
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .clip(RoundedCornerShape(10.dp))
                            .background(Color(0xFF2A1A1A))
                            .clickable {
                                // Both delete options pass the currently selected message and then
                                // close the dialog by writing false. selectedMessage itself is
                                // left unchanged.
                                model.deleteMessageForEveryone(selectedMessage.value)
                                dialogState.value = false
                            }
                            .padding(14.dp)
                    ) {
                        Column {
                            Text("Delete for Everyone", color = DangerText, fontSize = 14.sp, fontWeight = FontWeight.Bold)
                            Text("Sabke liye delete ho jaayega", color = secondaryTextColor(), fontSize = 12.sp)
                        }
                    }
                }
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clip(RoundedCornerShape(10.dp))
                        .background(cardColor())
                        .clickable {
                            model.deleteMessageForMe(selectedMessage.value)
                            dialogState.value = false
                        }
                        .padding(14.dp)
                ) {
                    Column {
                        Text("Delete for Me", color = primaryTextColor(), fontSize = 14.sp, fontWeight = FontWeight.Bold)
                        Text("Sirf aapke liye delete hoga", color = secondaryTextColor(), fontSize = 12.sp)
                    }
                }
                // Cancel closes the dialog without calling the model or touching the selected
                // message.
                TextButton(onClick = { dialogState.value = false }, modifier = Modifier.align(Alignment.End)) {
                    Text("Cancel")
                }
            }
            1 -> Column(modifier = Modifier.padding(20.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
                val model = viewModel as ChatViewModel
                // Here state is the open flag and secondState is the pending room, the reverse of
                // their roles in case 0. The room that actually gets deleted comes from extra, not
                // from roomToDelete.
                val dialogState = state as MutableState<Boolean>
                val roomToDelete = secondState as MutableState<ChatRoom?>
                Text("🗑️ Delete Group?", color = primaryTextColor(), fontSize = 16.sp, fontWeight = FontWeight.Bold)
                val room = extra as ChatRoom
                Text(
                    "\"" + room.name + "\" group se leave ho jaoge aur yeh list se delete ho jaayega.",
                    color = secondaryTextColor(),
                    fontSize = 14.sp,
                )
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.End,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // Cancel resets the same two values that the delete action resets: it closes
                    // the dialog and sets the pending room to null.
                    TextButton(onClick = {
                        dialogState.value = false
                        roomToDelete.value = null
                    }) {
                        Text("Cancel")
                    }
                    Spacer(modifier = Modifier.width(8.dp))
                    Box(
                        modifier = Modifier
                            .clip(RoundedCornerShape(10.dp))
                            .background(Color(0xFFFF6B6B))
                            .clickable {
                                // Deletes the room taken from extra, then closes the dialog and
                                // clears the pending room in the same order as Cancel.
                                model.deleteGroup(room)
                                dialogState.value = false
                                roomToDelete.value = null
                            }
                            .padding(horizontal = 16.dp, vertical = 8.dp)
                    ) {
                        Text("Delete", color = OnDangerText, fontSize = 14.sp, fontWeight = FontWeight.Bold)
                    }
                }
            }
            2 -> Column(modifier = Modifier.padding(16.dp)) {
                val model = viewModel as ChatViewModel
                val message = state as MutableState<Any?>
                val dialogState = secondState as MutableState<Boolean>
                Text("↪ Forward to...", color = primaryTextColor(), fontSize = 16.sp, fontWeight = FontWeight.Bold)
                Spacer(modifier = Modifier.height(8.dp))
                // The cast requires an ArrayList, so any other List implementation throws
                // ClassCastException here.
                val chats = extra as ArrayList<ChatRoom>
                // With no chats there is nothing to forward to, so a placeholder replaces the list
                // and only Cancel remains actionable.
                if (chats.isEmpty()) {
                    Box(
                        modifier = Modifier.fillMaxWidth().padding(32.dp),
                        contentAlignment = Alignment.Center,
                    ) {
                        Column(horizontalAlignment = Alignment.CenterHorizontally) {
                            Text("📭", fontSize = 32.sp)
                            Spacer(modifier = Modifier.height(8.dp))
                            Text("No chats available", color = secondaryTextColor(), fontSize = 14.sp)
                            Text("Start a chat first to forward", color = secondaryTextColor(), fontSize = 12.sp)
                        }
                    }
                } else {
                    // weight with fill = false lets the list take only its content height, capped
                    // at the space left in the column. A long chat list therefore scrolls while
                    // the Cancel button below stays on the card.
                    LazyColumn(modifier = Modifier.weight(1f, fill = false)) {
                        items(chats) { chat ->
                            Text(
                                chat.name,
                                color = primaryTextColor(),
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .clickable {
                                        // Forwards the message held in state to the tapped chat,
                                        // then closes the dialog. The message state is not
                                        // cleared.
                                        model.forwardMessage(message.value, chat)
                                        dialogState.value = false
                                    }
                                    .padding(12.dp),
                            )
                        }
                    }
                }
                TextButton(onClick = { dialogState.value = false }, modifier = Modifier.align(Alignment.End)) {
                    Text("Cancel")
                }
            }
            3 -> Column(modifier = Modifier.padding(20.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
                val model = viewModel as ChatViewModel
                // nameState is both the displayed text and the edit target, so each keystroke
                // writes straight into the caller's state.
                val nameState = state as MutableState<String>
                val dialogState = secondState as MutableState<Boolean>
                val groupId = extra as String
                Text("Group Name Change Karo", color = DialogText, fontSize = 16.sp, fontWeight = FontWeight.Bold)
                OutlinedTextField(
                    value = nameState.value,
                    onValueChange = { nameState.value = it },
                    modifier = Modifier.fillMaxWidth(),
                    label = { Text("Group Name") },
                    singleLine = true,
                    colors = OutlinedTextFieldDefaults.colors(
                        focusedTextColor = DialogText,
                        unfocusedTextColor = DialogText,
                        focusedBorderColor = DialogAccent,
                        unfocusedBorderColor = DialogBorder,
                    ),
                )
                Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End) {
                    // Cancel only closes the dialog. The typed text stays in nameState, because
                    // nothing restores the earlier name.
                    TextButton(onClick = { dialogState.value = false }) {
                        Text("Cancel")
                    }
                    Spacer(modifier = Modifier.width(8.dp))
                    // Save sends the group id from extra together with whatever text nameState
                    // holds at the moment of the click, then closes the dialog.
                    Button(
                        onClick = {
                            model.renameGroup(groupId, nameState.value)
                            dialogState.value = false
                        },
                        colors = ButtonDefaults.buttonColors(containerColor = DialogAccent),
                    ) {
                        Text("Save")
                    }
                }
            }
            // Unlike cases 0 to 3, no MutableState is read here: the wallpaper list, the chat id
            // and the dismiss action are plain values.
            4 -> Column(modifier = Modifier.padding(20.dp)) {
                val model = viewModel as ChatViewModel
                val wallpapers = state as List<Any?>
                val chatId = secondState as String
                val onDismiss = extra as () -> Unit
                Text("🎨 Chat Wallpaper", color = DialogText, fontSize = 16.sp, fontWeight = FontWeight.Bold)
                Text("Apna favourite theme choose karo", color = DialogSubtext, fontSize = 12.sp)
                Spacer(modifier = Modifier.height(16.dp))
                // Four fixed columns inside a fixed 240 dp height means tiles wrap into rows of
                // four, and the grid scrolls when the wallpapers need more height than that. For
                // example, nine wallpapers fill three rows, the last holding one tile.
                LazyVerticalGrid(
                    columns = GridCells.Fixed(4),
                    modifier = Modifier.height(240.dp),
                    verticalArrangement = Arrangement.spacedBy(8.dp),
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                ) {
                    // The tiles: ChatLambda2's grid of GradientItemRenderer
                    ChatLambda2(6, wallpapers, model, chatId, onDismiss)(this)
                }
                Spacer(modifier = Modifier.height(8.dp))
                // Close calls the same onDismiss that is passed to ChatLambda2, so both paths out
                // of the card go through the one callback supplied by the caller.
                TextButton(onClick = onDismiss, modifier = Modifier.align(Alignment.End)) {
                    Text("Close")
                }
            }
            else -> MusicListsContent(
                viewModel as List<String?>?,
                state as List<String?>?,
                secondState as List<String?>?,
                extra as List<String?>?,
                scope as AnimatedVisibilityScope,
            )
        }
    }
}
