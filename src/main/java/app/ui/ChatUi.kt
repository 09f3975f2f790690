/*
 * Builds the chat tab from nested composables that choose one screen by state. The community chat
 * comes first when asked for, then the open room when the view model has one, and otherwise the
 * room list with its music and calls tabs. Each screen collects view-model flows and keeps its
 * dialog flags in remembered MutableStates. It passes those states to the action and lambda
 * classes, which flip them to close dialogs. Dialogs are drawn after the main column, and most of
 * them use PanelDialog's card. ChatScreen is the entry point that takes an explicit composer;
 * everything under it is plain Compose.
 */
package app.ui

import android.Manifest
import android.content.Intent
import android.media.MediaRecorder
import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.AttachFile
import androidx.compose.material.icons.filled.Call
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Mic
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material.icons.filled.RecordVoiceOver
import androidx.compose.material.icons.filled.ScreenShare
import androidx.compose.material.icons.filled.Videocam
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Checkbox
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.lifecycle.viewModelScope
import com.solrabex.data.ChatMessage
import com.solrabex.data.ChatRoom
import com.solrabex.data.GroupInfoResponse
import com.solrabex.data.GroupMember
import com.solrabex.data.GroupSearchResult
import com.solrabex.data.ReplyRef
import com.solrabex.music.MusicViewModel
import com.solrabex.music.ui.MusicScreenKt
import com.solrabex.network.RetrofitClient
import com.solrabex.ui.theme.AppColors
import com.solrabex.viewmodel.CallViewModel
import com.solrabex.viewmodel.ChatViewModel
import com.solrabex.viewmodel.GroupVoiceChatViewModel
import com.solrabex.viewmodel.updateGroupInfo
import java.io.File
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * The chat tab: the room list (with the music tab), the open room, and the community chat when
 * [isCommunity]. AppContentLambda calls it with its composer; the screen itself is plain Compose.
 */
object ChatUi {
    /**
     * With default = 32, isCommunity comes out false even when true was passed; with default = 0,
     * the passed value stands. The composer only hosts the call, and changed is dropped.
     */
    @JvmStatic
    fun ChatScreen(
        chatViewModel: ChatViewModel,
        onClose: Function0<*>,
        callViewModel: CallViewModel,
        voiceChatViewModel: GroupVoiceChatViewModel,
        musicViewModel: MusicViewModel,
        isCommunity: Boolean,
        onPickFile: Function2<*, *, *>,
        onActivityAction: Function0<*>,
        composer: Composer,
        changed: Int,
        default: Int
    ) = ComposableCalls.call(composer) {
        // Bit 5 of default: the Boolean was left out, so it is false.
        Screen(chatViewModel, onClose, callViewModel, voiceChatViewModel, musicViewModel,
            isCommunity && (default and 32) == 0, onPickFile, onActivityAction)
    }

    /**
     * Chooses the screen again on each recomposition. isCommunity wins over an open room, and an
     * open room wins over the list, so openRoom going back to null returns to the list.
     */
    @Composable
    private fun Screen(
        vm: ChatViewModel,
        onClose: Function0<*>,
        callVm: CallViewModel,
        voiceVm: GroupVoiceChatViewModel,
        musicVm: MusicViewModel,
        isCommunity: Boolean,
        onPickFile: Function2<*, *, *>,
        onActivityAction: Function0<*>
    ) {
        // Collected as state, so opening or closing a room recomposes this choice.
        val openRoom by vm.openRoom.collectAsState()
        // Its short messages (vm.toastMsg) show in the app-wide FloatingOverlay.
        Box(Modifier.fillMaxSize().background(AppColors.bg())) {
            // A delegated property cannot be smart-cast, so the value is copied into a local. That
            // lets room pass as non-null in its branch.
            val room = openRoom
            when {
                isCommunity -> CommunityChat(vm, onClose)
                room != null -> RoomScreen(vm, room, callVm, voiceVm, onPickFile, onActivityAction)
                else -> ChatList(vm, onClose, musicVm, callVm)
            }
        }
    }

    //  CHAT LIST — rooms, requests, new chat, groups, blocked users, the music tab and the call history
    @Composable
    private fun ChatList(vm: ChatViewModel, onClose: Function0<*>, musicVm: MusicViewModel, callVm: CallViewModel) {
        // Each of these flows is collected, so new rooms, requests or the New Chat flag recompose
        // the list.
        val rooms by vm.rooms.collectAsState()
        val pending by vm.pendingRequests.collectAsState()
        val showNewChat by vm.showNewChat.collectAsState()
        // tab holds the index of the tapped label: 0 is chats, 1 is music, 2 is calls.
        val tab = remember { mutableStateOf<Any?>(0) }
        val selectedRoom = remember { mutableStateOf<Any?>(null) }
        val showRoomMenu = remember { mutableStateOf<Any?>(false) }
        val showCreateGroup = remember { mutableStateOf(false) }
        // panel is -1 while closed. 0 opens the panel on the Blocked tab, and 1 opens it on the
        // request tabs.
        val panel = remember { mutableStateOf(-1) }
        // Remembered once but written again on every recomposition, so the lambdas that hold this
        // state see the latest pending list.
        val requestsState = remember { mutableStateOf<Any?>(emptyList<Any>()) }
        requestsState.value = pending
        vm.onlineUsers.collectAsState().value // read here, so that the rows' online dots follow the socket's list
        // Keyed on Unit, so the rooms load once when the list enters composition and not again on
        // recomposition.
        LaunchedEffect(Unit) { vm.loadRooms() }
        Column(Modifier.fillMaxSize()) {
            Row(Modifier.fillMaxWidth().padding(8.dp), verticalAlignment = Alignment.CenterVertically) {
                IconButton(onClick = { onClose.invoke() }) {
                    Icon(Icons.AutoMirrored.Filled.ArrowBack, "Back", tint = AppColors.text())
                }
                Box(Modifier.weight(1f)) // the tabs below name the list
                // The panel's opening tab comes from panel's value: Requests gives 1, and Blocked
                // below gives 0.
                TextButton(onClick = { panel.value = 1 }) { Text("Requests", color = AppColors.Accent) }
                TextButton(onClick = { panel.value = 0 }) { Text("Blocked", color = AppColors.Accent) }
                // The view model owns the New Chat flag. The dialog shows when showNewChat,
                // collected above, turns true.
                IconButton(onClick = { vm.showNewChatDialog() }) {
                    Icon(Icons.Default.Add, "New Chat", tint = AppColors.text())
                }
            }
            Row(Modifier.fillMaxWidth()) {
                // The label's index becomes the tab value, so tapping Music sets 1. The selected
                // tab gets the accent background and white text.
                listOf("💬 Chats", "🎵 Music", "📞 Calls").forEachIndexed { i, label ->
                    Text(label, Modifier.weight(1f).clickable { tab.value = i }
                        .background(if (tab.value == i) AppColors.Accent else AppColors.card()).padding(10.dp),
                        color = if (tab.value == i) Color.White else AppColors.text(), fontSize = 14.sp)
                }
            }
            // The music tab replaces the list. return@Column ends this Column's content early, but
            // the menus and dialogs drawn after the Column still show.
            if (tab.value == 1) {
                MusicScreenKt.MusicScreen(musicVm)
                return@Column
            }
            if (tab.value == 2) {
                // The past calls, newest first: LazyListItemContent mode 0 (CallLogItem rows)
                val calls by callVm.callHistory.collectAsState()
                // Loads the history each time the calls tab enters composition. Switching away and
                // back loads it again.
                LaunchedEffect(Unit) { callVm.loadCallHistory() }
                LazyColumn(Modifier.weight(1f)) {
                    // Each item builds a LazyListItemContent in mode 0 over the whole list and
                    // calls it with the item scope and index.
                    items(calls.size) { LazyListItemContent(calls, AppColors.Accent, AppColors.text(), AppColors.bg(), 0)(this, it, currentComposer, 0) }
                }
                return@Column
            }
            // The list: the requests card while requests wait, the rooms, or "Koi chat nahi"
            val list = VoiceSearchLambda(ArrayList(rooms), tab, requestsState, vm, { vm.openRoom(it as ChatRoom) }, selectedRoom, showRoomMenu)
            // The builder adds its items to this LazyColumn's scope.
            LazyColumn(Modifier.weight(1f)) { list(this) }
        }
        // The menu needs both values, and the row's long press sets them together. A cleared room
        // or a false flag keeps the menu hidden.
        val menuRoom = selectedRoom.value as ChatRoom?
        if (showRoomMenu.value == true && menuRoom != null) {
            RoomMenu(vm, menuRoom, showRoomMenu)
        }
        // Both dialogs can show at once. The New Chat dialog's create-group callback raises
        // showCreateGroup while the first dialog is still open.
        if (showNewChat) NewChatDialog(vm, showCreateGroup)
        if (showCreateGroup.value) CreateGroupDialog(vm, showCreateGroup)
        // The states below are remembered inside this branch. Closing the panel throws them away,
        // and the next opening starts fresh.
        if (panel.value >= 0) {
            // The panel's tabs: sent and received requests (RecordingStateAction kinds 3, 4) and blocked users
            val blocked = remember { mutableStateOf<Any?>(panel.value == 0) }
            // Among the requests, the received ones show first.
            val section = remember { mutableStateOf<Any?>("received") }
            val sent = vm.sentRequests.collectAsState()
            val received = vm.pendingRequests.collectAsState()
            val blockedUsers = vm.blockedUsers.collectAsState()
            // Chooses the source: blocked wins, then sent, and otherwise received.
            val list = if (blocked.value == true) blockedUsers.value else if (section.value == "sent") sent.value else received.value
            // A long list shows 10 more a tap ("Load More")
            val all = remember { mutableStateOf<Any?>(emptyList<Any>()) }
            val shown = remember { mutableStateOf<Any?>(10) }
            val listState = remember { mutableStateOf<Any?>(emptyList<Any>()) }
            // Both are written again on each recomposition. all keeps the whole list for Load
            // More, and listState keeps only its first shown entries.
            all.value = list
            listState.value = list.take(shown.value as Int)
            // refresh is a counter. Bumping it restarts the effect below, which reloads the rooms.
            val refresh = remember { mutableStateOf<Any?>(0) }
            LaunchedEffect(refresh.value) { vm.loadRooms() } // on opening, and on Refresh
            val onAction = remember { mutableStateOf<Any?>(null) }
            // An action that sets onAction to false closes the whole panel. null and true leave it
            // open.
            LaunchedEffect(onAction.value) { if (onAction.value == false) panel.value = -1 }
            // Dismissing the dialog only resets panel to -1; the remembered tab states go with the
            // branch.
            PanelDialog({ panel.value = -1 }) {
                Column(Modifier.padding(start = 16.dp, top = 12.dp), verticalArrangement = Arrangement.spacedBy(10.dp)) {
                    // RecordingStateAction kind 3 picks the sent tab and kind 4 the received tab,
                    // using the blocked and section states.
                    Box(Modifier.clickable { RecordingStateAction(blocked, section, 3).invoke() }) { SentRequestsTab(sent) }
                    Box(Modifier.clickable { RecordingStateAction(blocked, section, 4).invoke() }) { ReceivedRequestsTab(received) }
                    // This tab only sets blocked; section keeps its last value for when a request
                    // tab is picked again.
                    Box(Modifier.clickable { blocked.value = true }) { BlockedUsersTab(blockedUsers) }
                }
                // The list takes the room that the tabs and Load More leave
                Column(Modifier.weight(1f, fill = false)) {
                    // Sent requests use RequestListContent kind 1, which gets refresh. The blocked
                    // and received lists use ChatPanelContent kinds 0 and 1 with onAction.
                    if (blocked.value != true && section.value == "sent") RequestListContent(listState, refresh, 1).invoke(this, currentComposer, 0)
                    else with(ChatPanelContent(if (blocked.value == true) 0 else 1, vm, listState, onAction)) { Content() }
                }
                // With 23 entries, 10 show at first. After two taps shown is 30, take gives all
                // 23, and since 23 > 30 is false the Load More row goes away.
                if (list.size > shown.value as Int) RequestListContent(shown, all, 3).invoke(this, currentComposer, 0)
            }
        }
    }

    // Long press on a room: the room's own actions
    @Composable
    private fun RoomMenu(vm: ChatViewModel, room: ChatRoom, show: MutableState<Any?>) {
        // This flag is local to the menu, so closing the menu drops it.
        val deleteGroup = remember { mutableStateOf(false) }
        // While deletion waits for confirmation, only that dialog draws. The early return skips
        // the menu dialog, so the two never stack.
        if (deleteGroup.value) {
            PanelDialog({ deleteGroup.value = false; show.value = false }) {
                // Delete and Cancel both close the room's menu
                ChatComposableLambda(1, vm, room, show, remember { mutableStateOf<ChatRoom?>(room) }).invoke(null)
            }
            return
        }
        // Dismissing clears the shared flag that ChatList checks.
        PanelDialog({ show.value = false }) {
            Column(Modifier.padding(16.dp)) {
                Text(room.name, color = AppColors.text(), fontSize = 16.sp, fontWeight = FontWeight.Bold)
                // Closes the menu first, then opens the room. Screen then replaces the list with
                // the room.
                MenuRow("💬 Open") { show.value = false; vm.openRoom(room) }
                // Only groups get a delete entry, and it leads to the confirmation above.
                if (room.isGroup) MenuRow("🗑️ Delete Group") { deleteGroup.value = true }
            }
        }
    }

    // Users tab: search and start a chat; Groups tab: search public groups and join one
    @Composable
    private fun NewChatDialog(vm: ChatViewModel, showCreateGroup: MutableState<Boolean>) {
        // users feeds the Users tab and groups feeds the Groups tab's found list.
        val users by vm.users.collectAsState()
        val groups by vm.groupResults.collectAsState()
        // 0 is the Users tab and 1 is the Groups tab. ChatScreenContent changes it, and this
        // dialog reads it below.
        val selectedTab = remember { mutableStateOf(0) }
        // The group search text. It is passed to ChatLambda kinds 3 and 5 and to the found list,
        // ChatLambda3 kind 0.
        val query = remember { mutableStateOf<Any?>("") }
        val selectedUsers = remember { mutableStateOf<List<String>>(emptyList()) }
        val searchQuery = remember { mutableStateOf("") }
        val groupCardState = remember { mutableStateOf<Any?>(null) }
        val selectedGroup = remember { mutableStateOf<Any?>(null) }
        // Dismissing goes through the view model, which owns showNewChat. The dialog disappears
        // when that flow turns false.
        Dialog(onDismissRequest = { vm.hideNewChatDialog() }) { Column {
            // User names go in, and a chosen name maps back to the first user with that channel
            // name. Two users with the same name both lead to that first one.
            ChatScreenContent(
                users.map { it.channelName },
                { name: String -> users.firstOrNull { it.channelName == name }?.let { vm.startChat(it._id) } },
                { vm.hideNewChatDialog() },
                { showCreateGroup.value = true },
                emptyList<String>(), // the groups tab's list is ChatLambda3 kind 0, below
                selectedTab,
                { it: String -> ChatLambda(vm, query, 3).invoke(it) },
                { it: String -> ChatLambda(vm, query, 5).invoke(it) },
                searchQuery,
                selectedUsers
            ).invoke(currentComposer, 0)
            // The found groups and the join card appear only on the Groups tab.
            if (selectedTab.value == 1) {
                // The groups found: under two characters the hint, none found its line; a tapped group is selected
                Card(Modifier.fillMaxWidth(), colors = CardDefaults.cardColors(containerColor = AppColors.card())) {
                    // The list is capped at 240 dp, and ChatLambda3 kind 0 adds its items to this
                    // scope.
                    LazyColumn(Modifier.heightIn(max = 240.dp)) { ChatLambda3(groups, selectedGroup, query, 0).invoke(this) }
                }
                // Joining the selected group is the next step
                (selectedGroup.value as GroupSearchResult?)?.let { group ->
                    ChatContentLambda2(group, { selectedGroup.value = it }, { selectedGroup.value = null },
                        { vm.joinGroup((it as GroupSearchResult)._id); vm.hideNewChatDialog() }, groupCardState).invoke(currentComposer, 0)
                }
            }
        } }
    }

    // Group name and the picked members; "Create" makes the group
    @Composable
    private fun CreateGroupDialog(vm: ChatViewModel, show: MutableState<Boolean>) {
        // All four states live only while the dialog shows, so closing it clears the name, the
        // search and the picks.
        val name = remember { mutableStateOf("") }
        val query = remember { mutableStateOf("") }
        val found = remember { mutableStateOf<List<com.solrabex.data.ChatUser>>(emptyList()) }
        // A snapshot list, so adding or removing ids recomposes the picker and its checkboxes.
        val picked = remember { mutableStateListOf<String>() }
        PanelDialog({ show.value = false }) {
            Column(Modifier.padding(16.dp)) {
                Text("👥 Create Group", color = AppColors.text(), fontSize = 16.sp, fontWeight = FontWeight.Bold)
                OutlinedTextField(name.value, { name.value = it }, Modifier.fillMaxWidth(), placeholder = { ChatScreenLambda(28).invoke(currentComposer, 0) }, singleLine = true)
                // The field shows the raw text. Each non-blank edit starts a search whose callback
                // replaces found, and a blank query keeps the last results.
                OutlinedTextField(query.value, {
                    query.value = it
                    if (it.isNotBlank()) vm.searchUsersForGroup(it) { list -> found.value = list }
                }, Modifier.fillMaxWidth(), placeholder = { ChatScreenLambda(29).invoke(currentComposer, 0) }, singleLine = true)
                // The member picker: a row or its checkbox picks the user
                val users = found.value
                // Capped at 240 dp. Items have no key and no content type, and
                // ChatListItemContent2 kind 2 draws each user against picked.
                LazyColumn(Modifier.heightIn(max = 240.dp)) {
                    items(users.size, null, { null }, ComposableLambdas.composableLambdaInstance(-1091073711, ChatListItemContent2(users, picked, 2), true))
                }
                // A blank name does nothing and the dialog stays open. Otherwise the trimmed name
                // and a copy of picked go to ChatActionFunction kind 1, and then the dialog
                // closes.
                TextButton(onClick = {
                    if (name.value.isNotBlank()) {
                        ChatActionFunction(1, vm).invoke(name.value.trim(), picked.toList())
                        show.value = false
                    }
                }) { ComposeLambdaSwitch(21).invoke(this, currentComposer, 0) }
            }
        }
    }

    //  ROOM — header, panels, messages, reply bar, composer
    @Composable
    private fun RoomScreen(
        vm: ChatViewModel,
        room: ChatRoom,
        callVm: CallViewModel,
        voiceVm: GroupVoiceChatViewModel,
        onPickFile: Function2<*, *, *>,
        onActivityAction: Function0<*>
    ) {
        // Both the recording permission result and the media actions below need the context.
        val context = LocalContext.current
        // Each collected flow recomposes the room: messages, typing, the reply target, the
        // long-pressed message, the pinned and starred panels, and their contents.
        val messages by vm.messages.collectAsState()
        val typing by vm.isTyping.collectAsState()
        val replyTo by vm.replyTo.collectAsState()
        val contextMsg by vm.contextMsg.collectAsState()
        val showStarred by vm.showStarred.collectAsState()
        val showPinned by vm.showPinned.collectAsState()
        val pinned by vm.pinnedMessage.collectAsState()
        val starred by vm.starredMessages.collectAsState()
        // Group info counts only when it belongs to this room, so info left over from a previously
        // opened room is ignored.
        val groupInfo = vm.groupInfo.collectAsState().value?.takeIf { it.room._id == room._id }
        // Runs again whenever the room id changes, and loads only for groups.
        LaunchedEffect(room._id) { if (room.isGroup) vm.loadGroupInfo(room._id) }
        val wallpapers by vm.chatWallpapers.collectAsState()
        // Keyed on the room, so each room opens with an empty composer. Most other states have no
        // key and last as long as this screen stays composed.
        val text = remember(room._id) { mutableStateOf<Any?>("") }
        val sending = remember { mutableStateOf(false) }
        val imageMsg = remember { mutableStateOf<Any?>(null) }
        val showImage = remember { mutableStateOf<Any?>(false) }
        val attachMenu = remember { mutableStateOf(false) }
        val menuExpanded = remember { mutableStateOf(false) }
        val searchActive = remember { mutableStateOf(false) }
        val searchQuery = remember { mutableStateOf("") }
        val inviteLink = remember { mutableStateOf("") }
        val showDeleteDialog = remember { mutableStateOf(false) }
        val showClearDialog = remember { mutableStateOf(false) }
        val forwardFlag = remember { mutableStateOf(false) }
        val forwardId = remember { mutableStateOf("") }
        val editText = remember { mutableStateOf<String?>(null) }
        val editFlag = remember { mutableStateOf(false) }
        val deleteId = remember { mutableStateOf("") }
        // Read once when first composed. It is empty when the view model has no id yet.
        val myId = remember { mutableStateOf(vm.myId ?: "") }
        val isOwn = remember { mutableStateOf(false) }
        val deleteFlag = remember { mutableStateOf(false) }
        val showWallpaper = remember { mutableStateOf(false) }
        val showGroupInfo = remember { mutableStateOf(false) }
        val recording = remember { mutableStateOf<Any?>(false) }
        val voiceFile = remember { mutableStateOf<Any?>(null) }
        val recorder = remember { mutableStateOf<Any?>(null) }
        // elapsed counts whole seconds and RecordingBar advances it. paused stops the count, and
        // recording swaps the composer for the bar.
        val elapsed = remember { mutableStateOf<Any?>(0) }
        val paused = remember { mutableStateOf<Any?>(false) }
        // Group voice chat: the header's mic joins it (as admin when entitled) and opens it.
        val vcJoined = remember { mutableStateOf(false) }
        // Copied from the voice view model on each recomposition, so the header's action reads the
        // current joined state.
        vcJoined.value = voiceVm.isJoined.collectAsState().value
        // Keyed on the room, so the voice chat starts closed in every room.
        val vcOpen = remember(room._id) { mutableStateOf<Any?>(false) }
        // While open, the voice chat replaces the whole room screen, dialogs included, and the
        // early return skips everything below. Both of its callbacks only hide it.
        if (vcOpen.value == true) {
            Box {
                VoiceChatComposables.VoiceChatScreen(room.name, voiceVm, { vcOpen.value = false }, { vcOpen.value = false })
                // The screen share asks the activity for the capture (its result starts the share, TaskRunnable kind 17)
                IconButton(onClick = { onActivityAction.invoke() }, Modifier.align(Alignment.TopEnd).padding(8.dp)) {
                    // onActivityAction asks the activity for screen capture; the header draws this
                    // button over the voice chat screen.
                    Icon(Icons.Default.ScreenShare, "Screen", tint = Color.White)
                }
            }
            return
        }
        // The recorder needs the microphone: a granted permission starts it
        val micPermission = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) {
            // Only a granted permission starts recording through VoiceSearchLambda, which fills
            // voiceFile, recorder and the counters. A refusal changes nothing.
            if (it) VoiceSearchLambda(context, { Unit }, voiceFile, recorder, elapsed, paused, recording).invoke(null)
        }
        val listState = rememberLazyListState()
        // Runs when the count changes. Going from 5 to 6 messages jumps to index 5, while edits
        // that keep the count do not scroll.
        LaunchedEffect(messages.size) { if (messages.isNotEmpty()) listState.scrollToItem(messages.size - 1) }

        Column(Modifier.fillMaxSize()) {
            // Header
            Row(Modifier.fillMaxWidth().background(AppColors.card()).padding(4.dp), verticalAlignment = Alignment.CenterVertically) {
                // The room closes through the view model, and Screen goes back to the list once
                // openRoom changes.
                IconButton(onClick = { vm.closeRoom() }) { Icon(Icons.AutoMirrored.Filled.ArrowBack, "Back", tint = AppColors.text()) }
                // Only a group's title can be tapped. It reloads the info and raises the panel,
                // which shows once info for this room has arrived.
                Column(Modifier.weight(1f).clickable(enabled = room.isGroup) {
                    vm.loadGroupInfo(room._id)
                    showGroupInfo.value = true
                }) {
                    Text(room.name, color = AppColors.text(), fontSize = 16.sp, fontWeight = FontWeight.Bold)
                    vm.onlineUsers.collectAsState().value // read here, so that "Online" follows the socket's list
                    // typing wins over Group and Online. A direct chat whose other user is offline
                    // shows no status line.
                    val status = when {
                        typing -> "typing..."
                        room.isGroup -> "Group"
                        room.otherUserId != null && vm.isUserOnline(room.otherUserId!!) -> "Online"
                        else -> ""
                    }
                    if (status.isNotEmpty()) Text(status, color = AppColors.textSecondary(), fontSize = 11.sp)
                }
                // Mirrors groupInfo on each recomposition, so the call and voice actions read info
                // for this room or null.
                val groupState = remember { mutableStateOf<GroupInfoResponse?>(null) }
                groupState.value = groupInfo
                // The cast lets myId go in as nullable state; the object underneath stays the
                // same.
                @Suppress("UNCHECKED_CAST")
                IconButton(onClick = ChatCallbackAction(room, callVm, vm, groupState, myId as MutableState<String?>)) {
                    Icon(Icons.Default.Call, "Audio Call", tint = AppColors.text())
                }
                // A video call starts straight from the call view model, with the room's id and
                // name.
                IconButton(onClick = { callVm.startCall(room._id, room.name, "video") }) {
                    Icon(Icons.Default.Videocam, "Video Call", tint = AppColors.text())
                }
                // The voice chat button shows only in groups. GroupJoinOrInviteAction gets the
                // joined and open flags and the group info.
                if (room.isGroup) {
                    @Suppress("UNCHECKED_CAST")
                    IconButton(onClick = GroupJoinOrInviteAction(voiceVm, room, vcJoined, vcOpen, groupState as MutableState<Any?>, myId as MutableState<Any?>)) {
                        Icon(Icons.Default.RecordVoiceOver, "Voice Chat", tint = AppColors.text())
                    }
                }
                Box {
                    IconButton(onClick = { menuExpanded.value = true }) { Icon(Icons.Default.MoreVert, "Menu", tint = AppColors.text()) }
                    DropdownMenu(menuExpanded.value, { menuExpanded.value = false }) {
                        // Every room gets 8 entries: three shared ones, two by type (group info
                        // and invite link, or block and unblock), and three more shared ones.
                        val labels = mutableListOf("Search in Chat", "Pinned Messages", "Starred Messages")
                        if (room.isGroup) labels += listOf("Group Info", "Invite Link") else labels += listOf("Block User", "Unblock User")
                        labels += listOf("Delete Chats ⏱", "Clear Chat", "Wallpaper")
                        // Every label gets a menu item.
                        labels.forEach { label ->
                            DropdownMenuItem(text = { ChatActionFunction(0, label).invoke(currentComposer, 0) }, onClick = {
                                if (label == "Wallpaper") {
                                    menuExpanded.value = false
                                    showWallpaper.value = true
                                } else {
                                    if (label == "Group Info") showGroupInfo.value = true
                                    ChatMenuActionHandler(label, vm, room, menuExpanded, searchActive, searchQuery, inviteLink,
                                        showDeleteDialog, showClearDialog).invoke()
                                }
                            })
                        }
                    }
                }
            }
            // The search field shows only while search is active, and its text filters the
            // messages below.
            if (searchActive.value) {
                OutlinedTextField(searchQuery.value, { searchQuery.value = it }, Modifier.fillMaxWidth().padding(4.dp),
                    placeholder = { Text("Search in Chat") }, singleLine = true)
            }
            // pinnedState mirrors the pinned message, so ChatScreenLambda3 reads it through a
            // state that stays the same across recompositions.
            if (showPinned) {
                val pinnedState = remember { mutableStateOf<Any?>(null) }
                pinnedState.value = pinned
                Card(Modifier.fillMaxWidth().padding(4.dp), colors = CardDefaults.cardColors(containerColor = AppColors.card())) {
                    ChatScreenLambda3(vm, pinnedState).invoke(this, currentComposer, 0)
                }
            }
            // Capped at 360 dp. starredState mirrors the starred list for ChatScreenLambda3 kind
            // 0.
            if (showStarred) {
                val starredState = remember { mutableStateOf<Any?>(emptyList<Any>()) }
                starredState.value = starred
                Card(Modifier.fillMaxWidth().heightIn(max = 360.dp).padding(4.dp), colors = CardDefaults.cardColors(containerColor = AppColors.card())) {
                    ChatScreenLambda3(starredState, vm, 0).invoke(this, currentComposer, 0)
                }
            }
            // Messages, filtered by the search text while search is on
            val shown = ArrayList(if (searchActive.value && searchQuery.value.isNotBlank())
                messages.filter { it.text.contains(searchQuery.value, ignoreCase = true) } else messages)
            // The room's wallpaper id. A missing id draws transparent over the screen's
            // background.
            val wallpaper = wallpapers[room._id]
            // Takes the remaining height. ChatLambda2 kind 2 builds the rows from the filtered
            // copy, while scrolling still follows the full message count.
            LazyColumn(
                Modifier.weight(1f).fillMaxWidth().background(wallpaperBrush(wallpaper)),
                state = listState,
                content = ChatLambda2(shown, vm, imageMsg, showImage, 2)
            )
            // The view model owns the reply target, and clearing it there hides the bar.
            replyTo?.let { ReplyBar(it) { vm.clearReply() } }
            if (attachMenu.value) {
                // ChatScreenLambda2 gets the file picker, the room and the menu flag it can lower.
                Box(Modifier.padding(8.dp)) { ChatScreenLambda2(onPickFile, vm, room, attachMenu).invoke() }
            }
            // While recording, the bar takes the composer's place, so typing and sending are
            // hidden.
            if (recording.value == true) {
                RecordingBar(vm, room, voiceFile, recorder, elapsed, paused, recording)
            } else {
                Row(Modifier.fillMaxWidth().background(AppColors.card()).padding(4.dp), verticalAlignment = Alignment.CenterVertically) {
                    IconButton(onClick = { attachMenu.value = !attachMenu.value }) { Icon(Icons.Default.AttachFile, "Attach", tint = AppColors.text()) }
                    // The field shows text, so an edit appears once ChatLambda3 kind 2 stores it.
                    OutlinedTextField(text.value as String, { ChatLambda3(vm, text, room, 2).invoke(it) }, Modifier.weight(1f),
                        placeholder = { Text("Message likho...") }, maxLines = 4)
                    // Blank text shows the mic; any other text shows the send button.
                    if ((text.value as String).isBlank()) {
                        // Asks for the microphone on every tap. The launcher's result above starts
                        // the recording.
                        IconButton(onClick = { micPermission.launch(Manifest.permission.RECORD_AUDIO) }) {
                            Icon(Icons.Default.Mic, "Voice", tint = AppColors.text())
                        }
                    } else {
                        // ChatLambda2 kind 4 sends with the text, the sending flag and the room.
                        IconButton(onClick = { ChatLambda2(4, text, sending, vm, room).invoke(null) }, Modifier.semantics { contentDescription = "Send" }, colors = IconButtonDefaults.iconButtonColors(AppColors.Accent)) { // the white send icon is drawn on the accent
                            // ChatScreenLambda case 25 draws the send icon inside the button.
                            ChatScreenLambda(25).invoke(currentComposer, 0)
                        }
                    }
                }
            }
        }

        // Message long-press menu
        contextMsg?.let { msg ->
            val url = mediaUrl(msg)
            // The menu shows while the view model holds a long-pressed message, and dismissing
            // clears it there. The column scrolls because the list can grow past the dialog's
            // height.
            PanelDialog({ vm.dismissContext() }) { Column(Modifier.verticalScroll(rememberScrollState())) {
                // "React karo": the picked emoji goes to the message (the same one again takes it back)
                val reacting = remember(msg._id) { mutableStateOf<Any?>(true) }
                // Keyed on the message, so the reaction row shows again for each newly
                // long-pressed message.
                if (reacting.value == true) ComposeLambdaBlock(1, { e: String -> ViewModelActionCallback(1, vm, e) }, reacting).invoke(currentComposer, 0)
                // myId decides whether Edit appears. Each tapped label goes with the message, its
                // resolved URL and the dialog flags to MessageMenuAction, which can raise the
                // forward, edit or delete dialogs below.
                ChatFunctions.MessageActions(msg, myId.value, { vm.dismissContext() }, { label ->
                    MessageMenuAction(label, vm, msg, context, url, forwardFlag, forwardId, editText, editFlag,
                        msg.fileType?.startsWith("image") == true, deleteId, myId, isOwn, deleteFlag).invoke()
                }, currentComposer, 0)
            } }
        }
        // The viewer needs both the flag and a message; its URL goes through mediaUrl, so local
        // files open as they are.
        if (showImage.value == true) {
            (imageMsg.value as ChatMessage?)?.let { ChatScreenLambda2(context, it, mediaUrl(it), showImage).invoke() }
        }
        // ChatComposableLambda kind 0 gets the id and ownership that MessageMenuAction stored, and
        // lowers deleteFlag.
        if (deleteFlag.value) {
            PanelDialog({ deleteFlag.value = false }) {
                ChatComposableLambda(0, vm, deleteFlag, isOwn, deleteId).invoke(null)
            }
        }
        // Forward targets are all rooms except this one, collected only while the dialog is open.
        if (forwardFlag.value) {
            val rooms by vm.rooms.collectAsState()
            PanelDialog({ forwardFlag.value = false }) {
                ChatComposableLambda(2, vm, ArrayList(rooms.filter { it._id != room._id }), forwardId, forwardFlag).invoke(null)
            }
        }
        // editState copies editText on each recomposition. Dismissing also clears the long-pressed
        // message.
        if (editFlag.value) {
            val editState = remember { mutableStateOf<Any?>(null) }
            editState.value = editText.value
            val onAction = remember { mutableStateOf<Any?>(null) }
            PanelDialog({ editFlag.value = false; vm.dismissContext() }) {
                with(ChatPanelContent(2, vm, editState, editFlagAny(editFlag))) { Content() }
            }
        }
        // ChatScreenLambda cases 9 and 11 draw the title and the question above the two choices.
        if (showClearDialog.value) {
            PanelDialog({ showClearDialog.value = false }) {
                Column(Modifier.padding(16.dp)) {
                    ChatScreenLambda(9).invoke(currentComposer, 0)
                    ChatScreenLambda(11).invoke(currentComposer, 0)
                    // ChatClearAction kind 0 and kind 1 are the two choices; both get the flag so
                    // they can close the dialog.
                    MenuRow("Sabke liye") { ChatClearAction(vm, showClearDialog, 0).invoke() }
                    MenuRow("Sirf mere liye") { ChatClearAction(vm, showClearDialog, 1).invoke() }
                }
            }
        }
        // Each option's index is the setting: room.disappearing == 2 puts the check mark on 7
        // Days.
        if (showDeleteDialog.value) {
            PanelDialog({ showDeleteDialog.value = false }) {
                Column(Modifier.padding(16.dp)) {
                    Text("Delete Chats ⏱", color = AppColors.text(), fontSize = 16.sp, fontWeight = FontWeight.Bold)
                    listOf("Off", "24 Hours", "7 Days", "90 Days").forEachIndexed { i, label ->
                        MenuRow((if (room.disappearing == i) "✓ " else "") + label) {
                            // ChatRoomAction gets the chosen index and the dialog flag, cast so it
                            // fits.
                            ChatRoomAction(vm, room, i, editFlagAny(showDeleteDialog)).invoke()
                        }
                    }
                }
            }
        }
        // Shows while the link is not empty, and dismissing empties it. The menu or the group
        // panel fills it in.
        if (inviteLink.value.isNotEmpty()) {
            PanelDialog({ inviteLink.value = "" }) {
                ChatContentLambda(1, inviteLink, context).invoke(this, currentComposer, 0)
            }
        }
        // ChatComposableLambda takes the WALLPAPERS list with the room id, and its callback closes
        // the picker.
        if (showWallpaper.value) {
            PanelDialog({ showWallpaper.value = false }) {
                ChatComposableLambda(WALLPAPERS, vm, room._id) { showWallpaper.value = false }.invoke(null)
            }
        }
        // Needs the flag, a group and info for this room. Without the info, the flag stays raised
        // and the panel shows once the info arrives.
        if (showGroupInfo.value && room.isGroup) {
            groupInfo?.let { info ->
                PanelDialog({ showGroupInfo.value = false }) {
                    GroupEdit(vm, info, room, onPickFile) {
                        GroupInfoPanel(vm, info, room, showGroupInfo, inviteLink, showWallpaper)
                    }
                }
            }
        }
    }

    /**
     * The group's info, GroupInfoContent's list: the header, the admin's tiles (Invite Link, Add Member,
     * Wallpaper), the members with their roles, Leave. An admin's tap on a
     * member opens the member's card (zx0), and its Make Admin the rights editor.
     */
    @Composable
    private fun GroupInfoPanel(
        vm: ChatViewModel,
        info: com.solrabex.data.GroupInfoResponse,
        room: ChatRoom,
        open: MutableState<Boolean>,
        inviteLink: MutableState<String>,
        showWallpaper: MutableState<Boolean>
    ) {
        // selected is the tapped member, and rightsMember is the member whose rights are being
        // edited.
        val selected = remember { mutableStateOf<GroupMember?>(null) }
        val addMember = remember { mutableStateOf<Any?>(false) }
        val memberQuery = remember { mutableStateOf<Any?>("") }
        val memberResults = remember { mutableStateOf<Any?>(emptyList<Any>()) }
        val rightsMember = remember { mutableStateOf<GroupMember?>(null) }
        val members = remember { mutableStateOf<List<GroupMember>>(emptyList()) }
        // Six right flags, in the order the effect below fills them: delete messages, ban, invite,
        // pin, change info, start voice chat.
        val rights = remember { List(6) { mutableStateOf(false) } }
        val rightsOpen = remember { mutableStateOf(false) }
        val listState = rememberLazyListState()
        // Capped at 480 dp. The list state is shared with GroupInfoContent, which builds the items
        // into this scope.
        LazyColumn(Modifier.heightIn(max = 480.dp), state = listState) {
            // The flags are cast to MutableState<Any?> so they fit, and a missing sub-admin list
            // goes in as empty. The last lambda closes the panel.
            GroupInfoContent(info, listState, open, vm, room._id, editFlagAny(inviteLink), editFlagAny(open), addMember,
                editFlagAny(showWallpaper), info.room.subAdmins ?: emptyList<Any>(), vm.myId ?: "", selected) { open.value = false }
                .invoke(this)
        }
        // ChatContentLambda2 gets the query and results states, which stay put across openings, so
        // the last search shows again.
        if (addMember.value == true) {
            PanelDialog({ addMember.value = false }) {
                ChatContentLambda2(vm, room._id, addMember, memberQuery, memberResults).invoke(currentComposer, 0)
            }
        }
        selected.value?.let { member ->
            // The card's actions close it through its last flag
            val cardOpen = remember(member) { mutableStateOf(true) }
            // When the card closes, the selection clears, and this branch leaves composition.
            LaunchedEffect(cardOpen.value) { if (!cardOpen.value) selected.value = null }
            if (cardOpen.value) {
                // The member counts as admin only when listed among subAdmins; a null list means
                // none.
                val isAdmin = info.room.subAdmins.orEmpty().any { it.userId == member._id }
                Dialog(onDismissRequest = { cardOpen.value = false }) {
                    // This call gets the first five right flags and rightsOpen, and only the
                    // editor below gets the sixth.
                    zx0(isAdmin, member, info.members, vm, room._id, rightsMember, members, rights[0], rights[1], rights[2],
                        rights[3], rights[4], rightsOpen, cardOpen).invoke(currentComposer, 0)
                }
            }
        }
        // The editor needs both the flag and a chosen member.
        if (rightsOpen.value && rightsMember.value != null) {
            // The editor starts from the member's own rights: none for a new admin
            val own = info.room.subAdmins?.firstOrNull { it.userId == rightsMember.value?._id }
            // Fills the six flags from the member's sub-admin entry once per opening. A missing
            // entry or a null right gives false.
            LaunchedEffect(Unit) {
                listOf(own?.canDeleteMessages, own?.canBanMembers, own?.canInviteMembers, own?.canPinMessages,
                    own?.canChangeGroupInfo, own?.canStartVoiceChat).forEachIndexed { i, on -> rights[i].value = on == true }
            }
            Dialog(onDismissRequest = { rightsOpen.value = false }) {
                // The editor gets all six flags and rightsOpen, so it can close itself.
                ChatScreenContent(vm, room._id, rightsMember, rights[0], rights[1], rights[2], rights[3], rights[4], rights[5], rightsOpen)
                    .invoke(currentComposer, 0)
            }
        }
    }

    /**
     * Group info's header for the group's admins (LocalGroupEdit): the picture picks a new photo (ChatLambda3
     * kind 4), the name opens the rename card (ChatScreenLambda2 case 6) above the description, whose Save
     * sends both (updateGroupInfo). The server refuses an admin without canChangeGroupInfo.
     */
    @Suppress("UNCHECKED_CAST")
    @Composable
    private fun GroupEdit(vm: ChatViewModel, info: GroupInfoResponse, room: ChatRoom, onPickFile: Function2<*, *, *>, content: @Composable () -> Unit) {
        val context = LocalContext.current
        val editing = remember { mutableStateOf(false) }
        val name = remember { mutableStateOf("") }
        val description = remember { mutableStateOf("") }
        // Non-admins get null. For admins, true means the picture and false means the rename card.
        val onTap: ((Boolean) -> Unit)? = if (!info.isAdmin) null else { picture ->
            if (picture) (onPickFile as (String, Function3<Any?, Any?, Any?, Any?>) -> Unit)("image/*") { uri, _, _ ->
                ChatLambda3(vm, room._id, context, 4).invoke(uri)
            } else {
                // Prefilled from the group before the dialog opens, so editing starts from the
                // current values.
                name.value = info.room.name
                description.value = info.room.description
                editing.value = true
            }
        }
        // Passes onTap to the wrapped panel's header through the composition local.
        CompositionLocalProvider(LocalGroupEdit provides onTap, content = content)
        if (editing.value) {
            Dialog(onDismissRequest = { editing.value = false }) {
                Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                    // ChatScreenLambda2 case 6 edits the name and gets the editing flag.
                    ChatScreenLambda2(name, vm, room._id, editing, 6).invoke()
                    Card(colors = CardDefaults.cardColors(containerColor = AppColors.card())) {
                        OutlinedTextField(description.value, { description.value = it }, Modifier.fillMaxWidth().padding(16.dp),
                            label = { Text("Description") })
                        // Runs in the view model's scope, which outlives this dialog. The dialog
                        // closes at once, without waiting for the result.
                        TextButton(onClick = {
                            vm.viewModelScope.launch { vm.updateGroupInfo(name.value, description.value, room._id) }
                            editing.value = false
                        }, Modifier.align(Alignment.End)) { ComposeLambdaSwitch(15).invoke(this, currentComposer, 0) }
                    }
                }
            }
        }
    }

    // Recording: elapsed seconds, pause/resume, cancel, send
    @Composable
    private fun RecordingBar(
        vm: ChatViewModel,
        room: ChatRoom,
        voiceFile: MutableState<Any?>,
        recorder: MutableState<Any?>,
        elapsed: MutableState<Any?>,
        paused: MutableState<Any?>,
        recording: MutableState<Any?>
    ) {
        // Ticks once a second while the bar stays composed. Paused seconds do not count, and
        // leaving cancels the loop.
        LaunchedEffect(Unit) {
            while (true) {
                delay(1000)
                if (paused.value != true) elapsed.value = (elapsed.value as Int) + 1
            }
        }
        // Returns whether stop succeeded. The recorder is released and the recording state reset
        // either way.
        val stop = {
            val stopped = try {
                (recorder.value as MediaRecorder?)?.stop()
                true
            } catch (_: Exception) { false }
            (recorder.value as MediaRecorder?)?.release()
            RecordingStateAction(recording, recorder, 1).invoke()
            stopped
        }
        // If the bar leaves while still recording, for example when the room closes, it stops and
        // releases.
        DisposableEffect(Unit) {
            onDispose { if (recording.value == true) stop() }
        }
        Row(Modifier.fillMaxWidth().background(AppColors.card()).padding(8.dp), verticalAlignment = Alignment.CenterVertically) {
            // 65 seconds shows as 1:05.
            val secs = elapsed.value as Int
            Text("🔴 %d:%02d".format(secs / 60, secs % 60), Modifier.weight(1f), color = AppColors.text())
            // RecordingStateAction kind 0 toggles pause with the recorder. The label follows
            // paused.
            TextButton(onClick = { RecordingStateAction(paused, recorder, 0).invoke() }) { Text(if (paused.value == true) "Resume" else "Pause") }
            // Cancel stops the recording and deletes any file.
            TextButton(onClick = {
                stop()
                (voiceFile.value as File?)?.delete()
            }) { Text("Cancel") }
            // Sends only a cleanly stopped file. A failed stop deletes the file instead of sending
            // it.
            TextButton(onClick = {
                if (stop()) (voiceFile.value as File?)?.let { sendVoiceFileTo(vm, room)(it) }
                else (voiceFile.value as File?)?.delete()
            }) { Text("Send", color = AppColors.Accent) }
        }
    }

    //  COMMUNITY — everyone's room: read, send, reply, delete own
    @Composable
    internal fun CommunityChat(vm: ChatViewModel, onClose: Function0<*>) {
        val messages by vm.communityMessages.collectAsState()
        val input = remember { mutableStateOf("") }
        val reply = remember { mutableStateOf<ReplyRef?>(null) }
        val sending = remember { mutableStateOf(false) }
        val selected = remember { mutableStateOf<ChatMessage?>(null) }
        val link = remember { mutableStateOf<String?>(null) }
        val context = LocalContext.current
        // A long-pressed message opens the menu, and either action gets selected so it can close
        // it.
        selected.value?.let { m ->
            PanelDialog({ selected.value = null }) {
                // ActionLambda kind 4 puts the message into reply, and kind 5 deletes it through
                // the view model.
                MenuRow("Reply") { ActionLambda(m, reply, selected, 4).invoke() }
                // The server deletes only the sender's own; others get its refusal as a toast
                MenuRow("Delete") { ActionLambda(vm, m, selected, 5).invoke() }
            }
        }
        // A tapped link is opened during composition and then cleared, so it opens once. A device
        // that cannot open it ignores it.
        link.value?.let {
            try {
                context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(it)))
            } catch (_: Exception) {}
            link.value = null
        }
        // Joins once on entry, then runs communityJoinLoop in the same coroutine. The effect is
        // cancelled when the chat leaves.
        LaunchedEffect(Unit) {
            vm.joinCommunity()
            communityJoinLoop(vm)
        }
        Column(Modifier.fillMaxSize()) {
            Row(Modifier.fillMaxWidth().background(AppColors.card()).padding(4.dp), verticalAlignment = Alignment.CenterVertically) {
                IconButton(onClick = { onClose.invoke() }) { Icon(Icons.AutoMirrored.Filled.ArrowBack, "Back", tint = AppColors.text()) }
                Text("🌍 Community Chat", color = AppColors.text(), fontSize = 16.sp, fontWeight = FontWeight.Bold)
            }
            LazyColumn(Modifier.weight(1f).fillMaxWidth()) {
                // The empty-state line comes first when there are no messages, then the message
                // items.
                if (messages.isEmpty()) item { EmptyMessages(AppColors.textSecondary().value.toLong()) }
                // chatMessageItems gets the input for highlighting, and the states that a long
                // press, a link tap or a reply swipe set.
                chatMessageItems(messages, input, selected, link, reply)
            }
            // Cancelling only clears the local reply.
            reply.value?.let { ReplyBar(it) { reply.value = null } }
            Row(Modifier.fillMaxWidth().background(AppColors.card()).padding(4.dp), verticalAlignment = Alignment.CenterVertically) {
                OutlinedTextField(input.value, { input.value = it }, Modifier.weight(1f), placeholder = { Text("Message likho...") }, maxLines = 4)
                // ChatLambda2 sends with the input, the reply and the sending flag.
                IconButton(onClick = { ChatLambda2(vm, input, reply, sending).invoke(null) }, Modifier.semantics { contentDescription = "Send" }, colors = IconButtonDefaults.iconButtonColors(AppColors.Accent)) {
                    ChatScreenLambda(25).invoke(currentComposer, 0)
                }
            }
        }
    }

    /**
     * A reply preview; a null onCancel hides the close button.
     */
    @Composable
    private fun ReplyBar(reply: ReplyRef, onCancel: (() -> Unit)?) {
        Row(Modifier.fillMaxWidth().background(AppColors.cardAlt()).padding(8.dp), verticalAlignment = Alignment.CenterVertically) {
            Column(Modifier.weight(1f)) {
                Text("↩ Reply: " + reply.senderName, color = AppColors.Accent, fontSize = 12.sp, fontWeight = FontWeight.Bold)
                // Long text stays on one line.
                Text(reply.text, color = AppColors.textSecondary(), fontSize = 12.sp, maxLines = 1)
            }
            if (onCancel != null) IconButton(onClick = onCancel) { Icon(Icons.Default.Close, "Cancel Reply", tint = AppColors.text()) }
        }
    }

    @Composable
    private fun MenuRow(label: String, onClick: () -> Unit) {
        // The whole row width takes the tap.
        Text(label, Modifier.fillMaxWidth().clickable(onClick = onClick).padding(12.dp), color = AppColors.text(), fontSize = 14.sp)
    }

    /**
     * The shared dialog: a full-width rounded card in the theme's card colour, with the content in
     * its ColumnScope.
     */
    @Composable
    private fun PanelDialog(onDismiss: () -> Unit, content: @Composable ColumnScope.() -> Unit) {
        Dialog(onDismissRequest = onDismiss) {
            Card(Modifier.fillMaxWidth(), shape = RoundedCornerShape(16.dp),
                colors = CardDefaults.cardColors(containerColor = AppColors.card()), content = content)
        }
    }

    /**
     * && binds tighter than ||, so http paths, /data paths, and absolute paths that exist stay as
     * they are. Any other path goes after the base URL with its trailing slash removed.
     */
    private fun mediaUrl(msg: ChatMessage): String =
        msg.fileUrl?.let { if (it.startsWith("http") || it.startsWith("/data") || File(it).isAbsolute && File(it).exists()) it
            else RetrofitClient.baseUrl.trimEnd('/') + it } ?: ""

    /**
     * An unchecked cast of the same state object, so callers that take MutableState<Any?> can
     * write it.
     */
    @Suppress("UNCHECKED_CAST")
    private fun editFlagAny(flag: MutableState<*>): MutableState<Any?> = flag as MutableState<Any?>

    // The chosen wallpaper's gradient; none keeps the screen's background
    private fun wallpaperBrush(wallpaper: String?): Brush =
        WALLPAPERS.firstOrNull { it.first == wallpaper }?.let { Brush.linearGradient(it.second) } ?: SolidColor(Color.Transparent)

    // The wallpaper tiles (GradientItemRenderer): id, gradient, label (its first word on the tile)
    private val WALLPAPERS = listOf(
        Triple("night", listOf(Color(0xFF0D0D1A), Color(0xFF1A1A2E)), "🌙 Night"),
        Triple("ocean", listOf(Color(0xFF16213E), Color(0xFF0F3460)), "🌊 Ocean"),
        Triple("forest", listOf(Color(0xFF1B3A2F), Color(0xFF2D6A4F)), "🌲 Forest"),
        Triple("rose", listOf(Color(0xFF3A1B2F), Color(0xFF6A2D4F)), "🌹 Rose"),
        Triple("sunset", listOf(Color(0xFF3A2A1B), Color(0xFF8A4B2D)), "🌅 Sunset"),
        Triple("grey", listOf(Color(0xFF2F2F2F), Color(0xFF4A4A4A)), "🌫️ Grey"),
    )
}
