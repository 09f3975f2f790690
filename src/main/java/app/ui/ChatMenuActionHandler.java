/*
 * Runs the action behind one chat overflow-menu label when it is tapped: the menu is closed first,
 * then the label picks either a ViewModel call or a Compose state change. Each instance captures
 * one label together with the chat room, the ViewModel and the MutableState objects it may write,
 * so composables reading those states redraw after the change. A label that matches no case only
 * closes the menu.
 */
package app.ui;

import com.solrabex.data.ChatRoom;
import com.solrabex.viewmodel.ChatViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.MutableState;

public final class ChatMenuActionHandler implements Function0 {
    public final MutableState menuExpanded;
    public final String action;
    public final ChatViewModel viewModel;
    public final ChatRoom chatRoom;
    public final MutableState searchActive;
    public final MutableState searchQuery;
    public final MutableState inviteLink;
    public final MutableState showDeleteDialog;

    public ChatMenuActionHandler(String action, ChatViewModel viewModel, ChatRoom chatRoom, MutableState menuExpanded, MutableState searchActive, MutableState searchQuery, MutableState inviteLink, MutableState showDeleteDialog, MutableState showClearDialog) {
        this.action = action;
        this.viewModel = viewModel;
        this.chatRoom = chatRoom;
        this.menuExpanded = menuExpanded;
        this.searchActive = searchActive;
        this.searchQuery = searchQuery;
        this.inviteLink = inviteLink;
        this.showDeleteDialog = showDeleteDialog;
        this.showClearDialog = showClearDialog;
    }
    public final MutableState showClearDialog;

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Done before the label check so the menu closes for every label, matched or not.
        this.menuExpanded.setValue(Boolean.FALSE);
        String action = this.action;
        // A string switch: the hash picks a case and equals then confirms it, so a different label
        // sharing the hash breaks out without acting. Labels must match exactly, including case
        // and the escaped trailing character of the delete label.
        int hashCode = action.hashCode();
        ChatViewModel viewModel = this.viewModel;
        ChatRoom chatRoom = this.chatRoom;
        switch (hashCode) {
            case -1390346437:
                if (!action.equals("Search in Chat")) {
                    break;
                } else {
                    MutableState searchActive = this.searchActive;
                    // Flips the search flag; for example false becomes true and the query is kept,
                    // while true becomes false and the query is reset to empty.
                    searchActive.setValue(!((Boolean) searchActive.getValue()).booleanValue());
                    if (!((Boolean) searchActive.getValue()).booleanValue()) {
                        this.searchQuery.setValue("");
                        break;
                    }
                }
                break;
            case -1375928435:
                if (!action.equals("Starred Messages")) {
                    break;
                } else {
                    viewModel.showStarredPanel();
                    break;
                }
            case -1078467089:
                if (!action.equals("Group Info")) {
                    break;
                } else {
                    viewModel.loadGroupInfo(chatRoom.get_id());
                    break;
                }
            case -1074055234:
                if (!action.equals("Block User")) {
                    break;
                } else {
                    // The ViewModel gets an ActionCallback built with 9; the unblock case below
                    // uses 10, so the two outcomes reach differently configured callbacks.
                    viewModel.blockUser(new ActionCallback(9));
                    break;
                }
            case -781577449:
                if (!action.equals("Unblock User")) {
                    break;
                } else {
                    viewModel.unblockUser(new ActionCallback(10));
                    break;
                }
            case -780464201:
                if (!action.equals("Delete Chats \u23f1")) {
                    break;
                } else {
                    // Only raises the confirmation dialog flag; nothing is deleted in this
                    // handler.
                    this.showDeleteDialog.setValue(Boolean.TRUE);
                    break;
                }
            case 104827569:
                if (!action.equals("Invite Link")) {
                    break;
                } else {
                    // The link is delivered to this lambda, which stores it in inviteLink and
                    // returns Unit.INSTANCE as the Kotlin function type requires.
                    viewModel.getGroupInviteLink(chatRoom.get_id(), link -> {
                        this.inviteLink.setValue(link);
                        return Unit.INSTANCE;
                    });
                    break;
                }
            case 519224468:
                if (!action.equals("Pinned Messages")) {
                    break;
                } else {
                    viewModel.showPinnedPanel();
                    break;
                }
            case 1201014155:
                if (!action.equals("Clear Chat")) {
                    break;
                } else {
                    // Like the delete case, this only shows a dialog by setting its flag to true.
                    this.showClearDialog.setValue(Boolean.TRUE);
                    break;
                }
        }
        return Unit.INSTANCE;
    }
}
