/*
 * Acts as a no-argument callback that asks the chat view model to load group info for the held
 * room when that room is a group, then returns Unit. A room that is not a group triggers no load.
 */
package app.ui;

import com.solrabex.data.ChatRoom;
import com.solrabex.viewmodel.ChatViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LoadGroupInfoAction implements Function0 {
    public final int kind;
    public final ChatRoom room;
    public final ChatViewModel viewModel;

    public LoadGroupInfoAction(ChatRoom room, ChatViewModel viewModel, int kind) {
        this.kind = kind;
        this.room = room;
        this.viewModel = viewModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Both branches test isGroup() before loading and return Unit, so the outcome is the same
        // for every kind value.
        switch (kind) {
            case 0:
                ChatRoom room = this.room;
                if (room.isGroup()) {
                    String id = room.get_id();
                    this.viewModel.loadGroupInfo(id);
                }
                return Unit.INSTANCE;
            default:
                ChatRoom room2 = this.room;
                if (room2.isGroup()) {
                    String id2 = room2.get_id();
                    this.viewModel.loadGroupInfo(id2);
                }
                return Unit.INSTANCE;
        }
    }
}
