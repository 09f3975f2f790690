/*
 * Renders one of two dialog card bodies, chosen by which constructor built the object: a chat
 * picker with Users and Groups tabs, or an admin-rights editor with six switches. In the picker,
 * the caller-owned selectedTab and searchQuery states decide which search field and list appear.
 * Every keystroke and tab switch is passed to a search callback, and the lists are drawn exactly
 * as the caller supplies them. In the editor, each switch writes straight into a caller-owned
 * Boolean state, and Save reads all six states and hands them to the view model. Each constructor
 * fills only its own group of lateinit fields, so invoke may read only the fields of the branch
 * that mode selects.
 */
package app.ui

import com.solrabex.data.GroupMember
import com.solrabex.viewmodel.ChatViewModel
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.KeyboardArrowRight
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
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

/**
 * Implements Function3 so an instance can be passed where a three-argument content lambda is
 * expected, while the real drawing happens in the single-argument composable invoke.
 */
class ChatCardContent : Function3<Any?, Any?, Any?, Unit> {
    // 0 = new chat / groups card, 1 = admin rights card
    private val mode: Int

    /**
     * These picker fields are assigned only by the first constructor; reading any of them on an
     * object built by the second throws UninitializedPropertyAccessException.
     */
    private lateinit var selectedTab: MutableState<Int>
    private lateinit var searchQuery: MutableState<String>
    private lateinit var selectedUsers: MutableState<List<String>>
    private lateinit var users: List<String>
    private lateinit var groups: List<String>
    /**
     * Only the user row click calls this callback, with the row's text; the card never looks up or
     * filters users itself.
     */
    private lateinit var onUserSelected: (String) -> Unit
    private lateinit var onTabChange: (String) -> Unit
    private lateinit var onGroupSearchChange: (String) -> Unit
    private lateinit var onDismissAction: () -> Unit
    private lateinit var onInvite: () -> Unit

    /**
     * These admin fields are assigned only by the second constructor, and the picker branch never
     * touches them.
     */
    private lateinit var viewModel: ChatViewModel
    private lateinit var groupId: String
    private lateinit var memberState: MutableState<GroupMember?>
    private lateinit var canDeleteState: MutableState<Boolean>
    private lateinit var canBanState: MutableState<Boolean>
    private lateinit var canInviteState: MutableState<Boolean>
    private lateinit var canPinState: MutableState<Boolean>
    private lateinit var canChangeInfoState: MutableState<Boolean>
    private lateinit var canStartVoiceState: MutableState<Boolean>
    /**
     * Unlike onDismissAction, this is a Boolean state rather than a function: both admin buttons
     * close the card by writing false to it, and the caller decides what false does.
     */
    private lateinit var onDismiss: MutableState<Boolean>

    constructor(
        users: List<String>,
        onUserSelected: (String) -> Unit,
        onDismiss: () -> Unit,
        onInvite: () -> Unit,
        groups: List<String>,
        selectedTab: MutableState<Int>,
        onTabChange: (String) -> Unit,
        onGroupSearchChange: (String) -> Unit,
        searchQuery: MutableState<String>,
        selectedUsers: MutableState<List<String>>
    ) {
        // Fixing mode at 0 sends invoke down the picker branch; the admin fields stay
        // uninitialized.
        mode = 0
        this.users = users
        this.onUserSelected = onUserSelected
        // The onDismiss parameter is stored as onDismissAction because the field name onDismiss is
        // already used by the admin card's Boolean state.
        this.onDismissAction = onDismiss
        this.onInvite = onInvite
        this.groups = groups
        this.selectedTab = selectedTab
        this.onTabChange = onTabChange
        this.onGroupSearchChange = onGroupSearchChange
        this.searchQuery = searchQuery
        this.selectedUsers = selectedUsers
    }

    constructor(
        viewModel: ChatViewModel,
        groupId: String,
        memberState: MutableState<GroupMember?>,
        canDeleteState: MutableState<Boolean>,
        canBanState: MutableState<Boolean>,
        canInviteState: MutableState<Boolean>,
        canPinState: MutableState<Boolean>,
        canChangeInfoState: MutableState<Boolean>,
        canStartVoiceState: MutableState<Boolean>,
        onDismiss: MutableState<Boolean>
    ) {
        // Mode 1 makes invoke draw the admin-rights editor; the picker fields stay uninitialized.
        mode = 1
        this.viewModel = viewModel
        this.groupId = groupId
        this.memberState = memberState
        this.canDeleteState = canDeleteState
        this.canBanState = canBanState
        this.canInviteState = canInviteState
        this.canPinState = canPinState
        this.canChangeInfoState = canChangeInfoState
        this.canStartVoiceState = canStartVoiceState
        this.onDismiss = onDismiss
    }

    // ChatScreenContent runs the card as its Card's content: (scope, composer, changed flags).
    override fun invoke(p1: Any?, p2: Any?, p3: Any?) = ComposableCalls.call(p2 as Composer) { invoke(p1 as ColumnScope) }

    @Composable
    operator fun invoke(scope: ColumnScope) {
        // Only the values 0 and 1 are ever assigned, so the else branch is the admin card.
        if (mode == 0) {
            Column(modifier = Modifier.padding(16.dp)) {
                // The title follows selectedTab: 0 shows "New Chat", and any other value shows
                // "Groups".
                Text(
                    if (selectedTab.value == 0) "New Chat" else "Groups",
                    color = primaryTextColor(),
                    fontWeight = FontWeight.Black,
                    fontSize = 16.sp
                )
                Spacer(Modifier.height(10.dp))

                // Tab buttons
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clip(RoundedCornerShape(12.dp))
                        .background(surfaceColor())
                ) {
                    // A label's list index becomes the tab value, so index 0 is the users tab and
                    // index 1 is the groups tab, matching the selectedTab checks below.
                    listOf("\ud83d\udc64 Users", "\ud83d\udc65 Groups").forEachIndexed { i, label ->
                        Box(
                            Modifier
                                .weight(1f)
                                .clip(RoundedCornerShape(12.dp))
                                .background(if (selectedTab.value == i) AccentColor else Color.Transparent)
                                .clickable {
                                    selectedTab.value = i
                                    // Both tabs share one searchQuery. Clearing it on every switch
                                    // keeps text typed in one tab out of the other tab's field.
                                    // The empty string is then sent to the search callback of the
                                    // tab being opened, so that callback hears the same empty
                                    // query the field now shows.
                                    searchQuery.value = ""
                                    if (i == 0) onTabChange("") else onGroupSearchChange("")
                                }
                                .padding(vertical = 8.dp),
                            contentAlignment = Alignment.Center
                        ) {
                            Text(
                                label,
                                color = if (selectedTab.value == i) Color.White else secondaryTextColor(),
                                fontSize = 13.sp,
                                fontWeight = FontWeight.Bold
                            )
                        }
                    }
                }

                Spacer(Modifier.height(10.dp))

                // Any selectedTab value other than 0 falls through to the groups layout in the
                // else branch.
                if (selectedTab.value == 0) {
                    Box(
                        Modifier
                            .fillMaxWidth()
                            .clip(RoundedCornerShape(24.dp))
                            .background(surfaceColor())
                            .padding(horizontal = 14.dp, vertical = 10.dp),
                        contentAlignment = Alignment.CenterStart
                    ) {
                        // The Box stacks the placeholder under the text field, and the placeholder
                        // is drawn only while the query is empty, so it vanishes on the first
                        // typed character.
                        if (searchQuery.value.isEmpty()) {
                            Text("User search karo...", color = secondaryTextColor(), fontSize = 13.sp)
                        }
                        // On every edit the new text is stored in searchQuery and then passed
                        // whole to onTabChange. For example, typing "ab" makes two calls, with "a"
                        // and then "ab".
                        BasicTextField(
                            value = searchQuery.value,
                            onValueChange = { text ->
                                searchQuery.value = text
                                onTabChange(text)
                            },
                            modifier = Modifier.fillMaxWidth(),
                            textStyle = TextStyle(color = primaryTextColor(), fontSize = 13.sp),
                            singleLine = true
                        )
                    }
                    Spacer(Modifier.height(8.dp))
                    // weight(1f, fill = false) lets the list be as short as its rows but no taller
                    // than the space left in the column, so the Cancel button below stays on
                    // screen with long lists.
                    LazyColumn(Modifier.weight(1f, fill = false)) {
                        items(users) { user ->
                            Text(
                                user,
                                color = primaryTextColor(),
                                fontSize = 14.sp,
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .clickable {
                                        // Order matters: the query is cleared first, then the
                                        // chosen name is reported, and only then is the card
                                        // dismissed through onDismissAction.
                                        searchQuery.value = ""
                                        onUserSelected(user)
                                        onDismissAction()
                                    }
                                    .padding(vertical = 10.dp)
                            )
                        }
                    }
                } else {
                    // The Create Group row calls onInvite and then onDismissAction, so the picker
                    // closes right after the invite action is triggered.
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .clip(RoundedCornerShape(12.dp))
                            .background(
                                Brush.linearGradient(
                                    listOf(
                                        AccentColor.copy(alpha = 0.15f),
                                        Color(0xFFFF6B6B).copy(alpha = 0.1f)
                                    )
                                )
                            )
                            .clickable {
                                onInvite()
                                onDismissAction()
                            }
                            .padding(horizontal = 14.dp, vertical = 12.dp),
                        horizontalArrangement = Arrangement.spacedBy(12.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Box(
                            Modifier
                                .size(36.dp)
                                .clip(CircleShape)
                                .background(AccentColor),
                            contentAlignment = Alignment.Center
                        ) {
                            Icon(Icons.Default.Add, null, Modifier.size(20.dp), tint = Color.White)
                        }
                        // The weighted text column takes all leftover width, which pushes the
                        // arrow icon to the row's end.
                        Column(Modifier.weight(1f)) {
                            Text("Create Group", color = AccentColor, fontSize = 14.sp, fontWeight = FontWeight.Black)
                            Text("Naya group banao, members add karo", color = secondaryTextColor(), fontSize = 11.sp)
                        }
                        Icon(Icons.Default.KeyboardArrowRight, null, Modifier.size(18.dp), tint = AccentColor)
                    }
                    Spacer(Modifier.height(10.dp))
                    HorizontalDivider(color = dividerColor())
                    Spacer(Modifier.height(8.dp))
                    Box(
                        Modifier
                            .fillMaxWidth()
                            .clip(RoundedCornerShape(24.dp))
                            .background(surfaceColor())
                            .padding(horizontal = 14.dp, vertical = 10.dp),
                        contentAlignment = Alignment.CenterStart
                    ) {
                        // Same placeholder overlay as the users search, shown only while the
                        // shared query is empty.
                        if (searchQuery.value.isEmpty()) {
                            Text("Group search karo...", color = secondaryTextColor(), fontSize = 13.sp)
                        }
                        // Group search edits go to onGroupSearchChange instead of onTabChange,
                        // each with the full current text.
                        BasicTextField(
                            value = searchQuery.value,
                            onValueChange = { text ->
                                searchQuery.value = text
                                onGroupSearchChange(text)
                            },
                            modifier = Modifier.fillMaxWidth(),
                            textStyle = TextStyle(color = primaryTextColor(), fontSize = 13.sp),
                            singleLine = true
                        )
                    }
                    Spacer(Modifier.height(8.dp))
                    LazyColumn(Modifier.weight(1f, fill = false)) {
                        // Group names are rendered in the order given; the card does no filtering
                        // of its own.
                        items(groups) { group ->
                            Text(
                                group,
                                color = primaryTextColor(),
                                fontSize = 14.sp,
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .clickable {
                                        // Picking a group clears the query and replaces
                                        // selectedUsers with a one-element list holding that
                                        // group's name; for example, tapping "Team" makes
                                        // selectedUsers exactly ["Team"]. Unlike a user row, this
                                        // calls no dismiss, so the card stays open.
                                        searchQuery.value = ""
                                        selectedUsers.value = listOf(group)
                                    }
                                    .padding(vertical = 10.dp)
                            )
                        }
                    }
                }

                // Cancel calls onDismissAction directly and leaves searchQuery and selectedUsers
                // as they are.
                TextButton(onClick = onDismissAction, modifier = Modifier.align(Alignment.End)) {
                    Text("Cancel")
                }
            }
        } else {
            // The admin editor reads the caller's states on each composition, so it reflects any
            // change made to them elsewhere.
            Column(modifier = Modifier.padding(20.dp)) {
                Text("\u2b50 Admin Rights", color = DialogTextColor, fontWeight = FontWeight.Black, fontSize = 16.sp)
                // The heading shows the member's channelName, which requires memberState to hold a
                // member whenever this branch composes.
                Text(memberState.value!!.channelName, color = Color(0xFF29B6F6), fontSize = 13.sp)
                Spacer(Modifier.height(12.dp))
                // Each Triple holds a label, the state's value read during this composition, and a
                // setter writing back into the same state. For example, turning Ban Members off
                // sets canBanState.value to false. That triggers recomposition, which rebuilds
                // this list, and the switch then reads false.
                listOf(
                    Triple("Delete Messages", canDeleteState.value, { checked: Boolean -> canDeleteState.value = checked }),
                    Triple("Ban Members", canBanState.value, { checked: Boolean -> canBanState.value = checked }),
                    Triple("Invite Members", canInviteState.value, { checked: Boolean -> canInviteState.value = checked }),
                    Triple("Pin Messages", canPinState.value, { checked: Boolean -> canPinState.value = checked }),
                    Triple("Change Group Info", canChangeInfoState.value, { checked: Boolean -> canChangeInfoState.value = checked }),
                    Triple("Start Voice Chat \ud83c\udf99\ufe0f", canStartVoiceState.value, { checked: Boolean -> canStartVoiceState.value = checked })
                ).forEach { (label, checked, onCheckedChange) ->
                    Row(
                        modifier = Modifier.fillMaxWidth().padding(vertical = 4.dp),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Text(label, color = DialogTextColor, fontSize = 14.sp)
                        // The switch keeps no state of its own. Its position comes only from the
                        // Triple, so it moves only after the setter has updated the caller's
                        // state.
                        Switch(
                            checked = checked,
                            onCheckedChange = onCheckedChange,
                            colors = SwitchDefaults.colors(
                                checkedThumbColor = Color.White,
                                checkedTrackColor = DialogAccentColor,
                                uncheckedTrackColor = Color(0xFF333333)
                            )
                        )
                    }
                }
                Spacer(Modifier.height(12.dp))
                Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End) {
                    // Cancel only hides the card by writing false. The six states keep whatever
                    // the user toggled, and the view model is not called.
                    TextButton(onClick = { onDismiss.value = false }) {
                        Text("Cancel")
                    }
                    Spacer(Modifier.width(8.dp))
                    // Save re-reads memberState at click time and skips the update when it holds
                    // no member, but it sets onDismiss to false in either case.
                    Button(
                        onClick = {
                            val member = memberState.value
                            if (member != null) {
                                // The group id, the member, and the six flags are passed in the
                                // same order as the switches above. The flags are read from the
                                // states at click time, not from the Triple snapshots taken during
                                // composition.
                                viewModel.updateAdminRights(
                                    groupId,
                                    member,
                                    canDeleteState.value,
                                    canBanState.value,
                                    canInviteState.value,
                                    canPinState.value,
                                    canChangeInfoState.value,
                                    canStartVoiceState.value
                                )
                            }
                            onDismiss.value = false
                        },
                        colors = ButtonDefaults.buttonColors(containerColor = DialogAccentColor)
                    ) {
                        Text("Save")
                    }
                }
            }
        }
    }
}
