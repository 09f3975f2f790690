/*
 * Extension functions on LazyListScope fill lazy lists with rows for chat rooms, forward targets
 * and group members. Each row reports what the user did by writing into MutableState holders or
 * view-model calls passed in by the caller, which the surrounding screen then reads.
 * ItemContentLambda gives the same content as a plain four-argument function: it takes an index
 * and a composer, and kind 2 routes to GroupMemberRow while other kinds show the item as text.
 */
package app.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import com.solrabex.data.ChatRoom
import com.solrabex.data.GroupInfoResponse
import com.solrabex.data.GroupMember
import com.solrabex.data.GroupSubAdmin
import com.solrabex.viewmodel.ChatViewModel

fun LazyListScope.chatRoomItems(
    lst: ArrayList<ChatRoom>,
    onToggle: (ChatRoom) -> Unit,
    vm: ChatViewModel,
    selectedRoom: MutableState<ChatRoom?>,
    showRoomMenu: MutableState<Boolean>
) {
    // Online status is checked only for one-to-one rooms with a known other user; group rooms and
    // rooms whose otherUserId is null are shown offline without asking the view model.
    itemsIndexed(lst) { index, room ->
        val isOnline = !room.isGroup && room.otherUserId != null && vm.isUserOnline(room.otherUserId!!)
        // The first callback toggles the room; the second stores the room in selectedRoom and
        // raises showRoomMenu, so whatever UI shows the menu finds both values set.
        RoomItem(room, index, { onToggle(room) }, {
            selectedRoom.value = room
            showRoomMenu.value = true
        }, isOnline)
        HorizontalDivider(thickness = 0.5.dp, color = dividerColor())
    }
}

fun LazyListScope.forwardRoomItems(
    lst: ArrayList<ChatRoom>,
    vm: ChatViewModel,
    forwardText: MutableState<String>,
    showForwardDialog: MutableState<Boolean>,
    allRooms: ArrayList<ChatRoom>
) {
    items(lst) { room ->
        Row(
            modifier = Modifier.fillMaxWidth().clickable {
                // forwardText is read when the row is tapped, not when it is composed, so the
                // latest text is forwarded; the dialog closes after one tap.
                vm.forwardMessage(room, forwardText.value)
                showForwardDialog.value = false
            }.padding(8.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(10.dp)
        ) {
            // The avatar colour follows the room's position in the full room list
            Box(
                modifier = Modifier.size(36.dp).clip(CircleShape).background(avatarBrush(allRooms.indexOf(room))),
                contentAlignment = Alignment.Center
            ) {
                // Group rooms get the group icon and all other rooms get the person icon.
                Icon(
                    if (room.isGroup) ExtraImageVectors.group() else ImageVectors.person(),
                    null,
                    modifier = Modifier.size(20.dp),
                    tint = Color.White.copy(alpha = 0.8f)
                )
            }
            Text(room.name, color = primaryTextColor(), fontSize = 14.sp)
        }
    }
}

fun LazyListScope.groupMemberItems(
    members: List<GroupMember>,
    subAdmins: List<GroupSubAdmin>,
    groupInfo: GroupInfoResponse,
    myId: String,
    selectedMember: MutableState<GroupMember?>
) {
    // Every member row gets the same subAdmins, groupInfo, myId and selection holder; only the
    // member differs.
    items(members) { user -> GroupMemberRow(user, subAdmins, groupInfo, myId, selectedMember) }
}

// One member of the group info list: avatar, name and role; an admin taps another member to manage them.
@Composable
fun GroupMemberRow(
    user: GroupMember,
    subAdmins: List<GroupSubAdmin>,
    groupInfo: GroupInfoResponse,
    myId: String,
    selectedMember: MutableState<GroupMember?>
) {
    // A member counts as admin when any sub-admin entry carries their id, a linear scan per row.
    val isUserAdmin = subAdmins.any { it.userId == user._id }
    // When ownerId is empty, the viewer's own row is treated as the owner if groupInfo says the
    // viewer is an admin.
    val isOwner = user._id == groupInfo.ownerId ||
            (groupInfo.ownerId.isEmpty() && user._id == myId && groupInfo.isAdmin)
    // Branch order sets precedence: an owner who is also the viewer reads "Owner", not "You", and
    // an admin who is the viewer reads "Admin".
    val roleText = when {
        isOwner -> "👑 Owner"
        isUserAdmin -> "⭐ Admin"
        user._id == myId -> "You"
        else -> "Member"
    }
    // Uses the same precedence as roleText, so label and colour always match.
    val roleColor = when {
        isOwner -> Color(0xFFFFD700)
        isUserAdmin -> Color(0xFF29B6F6)
        user._id == myId -> Color(0xFF4CAF50)
        else -> memberColor
    }

    // Tapping is enabled only when the viewer is an admin and the row is not the viewer's own;
    // owner rows stay tappable under that rule.
    Row(
        modifier = Modifier.fillMaxWidth().clickable(enabled = groupInfo.isAdmin && user._id != myId) { selectedMember.value = user }.padding(horizontal = 16.dp, vertical = 10.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        Box(
            modifier = Modifier.size(44.dp).clip(CircleShape).background(Brush.linearGradient(listOf(Color(0xFF7B2FF7), Color(0xFF4A1A8A)))),
            contentAlignment = Alignment.Center
        ) {
            // An empty profilePic falls back to the person icon.
            if (user.profilePic.isNotEmpty()) {
                AsyncImage(model = user.profilePic, contentDescription = null, modifier = Modifier.fillMaxSize().clip(CircleShape))
            } else {
                Icon(ImageVectors.person(), null, modifier = Modifier.size(24.dp), tint = Color.White.copy(alpha = 0.8f))
            }
        }
        Column(verticalArrangement = Arrangement.Center) {
            Text(user.channelName, color = secondaryColor, fontSize = 15.sp, fontWeight = FontWeights.medium)
            Text(roleText, color = roleColor, fontSize = 12.sp)
        }
        // Shown under exactly the same condition that enables the click, so it marks the rows that
        // can be tapped.
        if (groupInfo.isAdmin && user._id != myId) {
            Icon(ExtraImageVectors.admin(), null, modifier = Modifier.size(18.dp), tint = memberColor)
        }
    }
    // The divider is emitted after the Row inside the same composable, so each list item carries
    // its own divider.
    HorizontalDivider(modifier = Modifier.padding(horizontal = 16.dp), thickness = 0.5.dp, color = dividerColor2)
}

/**
 * A lazy list's item content: item `index` of the list held at the call. StateSetterLambda kind 2's
 * list shows it as text; group info's member list (kind 2 here) shows the member's row.
 */
class ItemContentLambda private constructor(
    @JvmField val kind: Int,
    @JvmField val items: List<Any?>,
    private val subAdmins: List<*>?,
    private val groupInfo: GroupInfoResponse?,
    private val myId: String?,
    private val selectedMember: MutableState<*>?,
) : Function4<Any?, Any?, Any?, Any?, Any?> {
    /**
     * Sets only kind and items; the member fields stay null, which only the text branch can
     * handle, so kind 2 needs the other constructor.
     */
    constructor(kind: Int, items: List<Any?>) : this(kind, items, null, null, null, null)

    /**
     * Fixes kind to 2 and uses the member list as items.
     */
    constructor(members: List<GroupMember>, subAdmins: List<*>, groupInfo: GroupInfoResponse, myId: String, selectedMember: MutableState<*>) :
        this(2, members, subAdmins, groupInfo, myId, selectedMember)

    /**
     * index must be an Int within items and composer a Compose Composer, or the casts throw; scope
     * and changed are not read.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, index: Any?, composer: Any?, changed: Any?): Any? {
        ComposableCalls.call(composer as androidx.compose.runtime.Composer) {
            // In the text branch a null item prints as "null", because toString on a nullable
            // receiver returns that string.
            if (kind == 2) {
                GroupMemberRow(items[index as Int] as GroupMember, subAdmins as List<GroupSubAdmin>, groupInfo!!, myId!!,
                    selectedMember as MutableState<GroupMember?>)
            } else {
                Text(items[index as Int].toString())
            }
        }
        return Unit
    }
}
