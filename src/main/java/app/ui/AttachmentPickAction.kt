package app.ui

import androidx.compose.runtime.MutableState
import com.solrabex.data.ChatRoom
import com.solrabex.viewmodel.ChatViewModel

// The attach menu's entry: ChatCallbackAction mode 0 (close the menu, then pick a file of this mime type
// and send it to the room) under the name ChatScreenLambda2 calls it by.
@Suppress("UNCHECKED_CAST")
fun AttachmentPickAction(
    onPick: Function2<*, *, *>,
    mime: String,
    menuState: MutableState<*>,
    model: ChatViewModel,
    room: ChatRoom
): () -> Unit = ChatCallbackAction(onPick as (String, Function3<*, *, *, *>) -> Unit, mime, menuState as MutableState<Boolean>, model, room)
