/*
 * Draws a group member's action card: an avatar and role header, then buttons to edit admin
 * rights, remove admin status, remove the member or block them, plus Close. Close and every action
 * set ninthState to false. The admin-rights button also hands member and groupMembers to
 * firstState and secondState and leaves eighthState true. The removal and block actions call the
 * ChatViewModel with groupId and the member's channelName. The MemberCardContent class stores the
 * same arguments and replays them through invoke, so the card can be passed around as a Function3
 * content lambda.
 */
package app.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AdminPanelSettings
import androidx.compose.material.icons.filled.Block
import androidx.compose.material.icons.filled.Person
import androidx.compose.material.icons.filled.PersonRemove
import androidx.compose.material.icons.filled.RemoveModerator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.solrabex.data.GroupMember
import com.solrabex.viewmodel.ChatViewModel

/**
 * The MutableStates are only written, never read, here and only from click handlers; isAdmin picks
 * the header label and decides whether Remove Admin appears.
 */
@Composable
fun ColumnScope.MemberCardContent(
    isAdmin: Boolean,
    member: GroupMember,
    groupMembers: List<GroupMember>,
    viewModel: ChatViewModel,
    groupId: String,
    firstState: MutableState<GroupMember?>,
    secondState: MutableState<List<GroupMember>>,
    thirdState: MutableState<Boolean>,
    fourthState: MutableState<Boolean>,
    fifthState: MutableState<Boolean>,
    sixthState: MutableState<Boolean>,
    seventhState: MutableState<Boolean>,
    eighthState: MutableState<Boolean>,
    ninthState: MutableState<Boolean>
) {
    // channelName is both the displayed name and the key sent to removeAdmin, removeMember and
    // blockMember.
    val ChannelName = member.channelName

    Column(modifier = Modifier.padding(20.dp), verticalArrangement = Arrangement.spacedBy(6.dp), horizontalAlignment = Alignment.Start) {
        Row(horizontalArrangement = Arrangement.spacedBy(10.dp), verticalAlignment = Alignment.CenterVertically) {
            // A 44 dp circular avatar filled with a diagonal gradient from PrimaryColor to a red,
            // with a white person icon centred on it.
            Box(
                modifier = Modifier.size(44.dp).clip(CircleShape).background(Brush.linearGradient(listOf(PrimaryColor, Color(0xFFFF6B6B)))),
                contentAlignment = Alignment.Center
            ) {
                Icon(Icons.Filled.Person, null, modifier = Modifier.size(22.dp), tint = Color.White)
            }
            Column {
                Text(text = ChannelName, color = TextPrimaryColor, fontSize = 15.sp, fontWeight = FontWeight.Bold)
                // Admins get a starred label in an accent color, and everyone else gets "Member"
                // in the secondary text color.
                Text(text = if (isAdmin) "Admin ⭐" else "Member", color = if (isAdmin) Color(0xFF29B6F6) else TextSecondaryColor, fontSize = 12.sp)
            }
        }

        HorizontalDivider(color = DividerColor)

        // Opens the admin rights editor for this member
        MemberActionItem(
            icon = Icons.Filled.AdminPanelSettings,
            label = if (isAdmin) "Edit Admin Rights" else "Make Admin",
            color = Color(0xFF29B6F6),
            onClick = remember(member, groupMembers) { {
                // The lambda is remembered per member and member list. It stores both, clears
                // thirdState to seventhState and ninthState, and only then sets eighthState, so
                // after a click eighthState is the only Boolean state that is true.
                firstState.value = member
                secondState.value = groupMembers
                thirdState.value = false
                fourthState.value = false
                fifthState.value = false
                sixthState.value = false
                seventhState.value = false
                ninthState.value = false
                eighthState.value = true
            } }
        )

        // Remove Admin is offered only when the member is already an admin.
        if (isAdmin) {
            MemberActionItem(
                icon = Icons.Filled.RemoveModerator,
                label = "Remove Admin",
                color = Color(0xFFFF9800),
                onClick = remember(viewModel, groupId, member) { {
                    // Closes the card before calling the view model. ChannelName comes from
                    // member, which is a remember key, so the lambda is rebuilt whenever the
                    // member changes.
                    ninthState.value = false
                    viewModel.removeAdmin(groupId, ChannelName)
                } }
            )
        }

        MemberActionItem(
            icon = Icons.Filled.PersonRemove,
            label = "Remove from Group",
            color = Color(0xFFFF6B6B),
            onClick = remember(viewModel, groupId, member) { {
                // Uses the same close-then-call order to remove the member from groupId.
                ninthState.value = false
                viewModel.removeMember(groupId, ChannelName)
            } }
        )

        MemberActionItem(
            icon = Icons.Filled.Block,
            label = "Block Member",
            color = Color(0xFFFF6B6B),
            onClick = remember(viewModel, groupId, member) { {
                // Blocks the member in groupId after closing the card.
                ninthState.value = false
                viewModel.blockMember(groupId, ChannelName)
            } }
        )

        // Remembered with no keys, so one lambda is reused for the card's lifetime, and it only
        // clears ninthState.
        TextButton(onClick = remember { { ninthState.value = false } }, modifier = Modifier.align(Alignment.End)) {
            Text("Close")
        }
    }
}

/** The member card's body as zx0 builds it for the card's content: runs [MemberCardContent] in the card's column. */
class MemberCardContent(
    private val isAdmin: Boolean,
    private val member: GroupMember,
    private val groupMembers: List<GroupMember>,
    private val viewModel: ChatViewModel,
    private val groupId: String,
    private val firstState: MutableState<GroupMember?>,
    private val secondState: MutableState<List<GroupMember>>,
    private val thirdState: MutableState<Boolean>,
    private val fourthState: MutableState<Boolean>,
    private val fifthState: MutableState<Boolean>,
    private val sixthState: MutableState<Boolean>,
    private val seventhState: MutableState<Boolean>,
    private val eighthState: MutableState<Boolean>,
    private val ninthState: MutableState<Boolean>,
) : Function3<ColumnScope, Composer, Int, Unit> {
    /**
     * Runs the extension composable on the given scope inside ComposableCalls.call with this
     * composer, forwarding every stored argument; changed is not passed on.
     */
    override fun invoke(scope: ColumnScope, composer: Composer, changed: Int) = ComposableCalls.call(composer) {
        scope.MemberCardContent(isAdmin, member, groupMembers, viewModel, groupId, firstState, secondState, thirdState,
            fourthState, fifthState, sixthState, seventhState, eighthState, ninthState)
    }
}
