package app.ui

import android.content.Context
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.solrabex.data.ChatRoom
import com.solrabex.ui.theme.AppColors
import com.solrabex.viewmodel.ChatViewModel

/** The room card's body (GroupInviteComposables): the room's name; nothing more of it is named. */
@Composable
fun ChatRoomCardContent(room: ChatRoom, viewModel: ChatViewModel, state: MutableState<Boolean>) {
    Text(room.name, Modifier.padding(16.dp), color = AppColors.text(), fontWeight = FontWeight.Bold)
}

/** The context card's body (GroupInviteComposables): nothing of it is named beyond its parameters. */
@Composable
fun ContextCardContent(context: Context, state: MutableState<Boolean>, otherState: MutableState<Boolean>) {
}
