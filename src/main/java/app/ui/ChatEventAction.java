/*
 * Packs several chat UI callbacks into one no-argument Kotlin function, and kind picks the action
 * when invoke runs. The roles of target and argument depend on kind. For kinds 0, 1, 2 and 5,
 * target is the receiver and argument is the data passed to it. For kinds 3, 4 and 6 and the
 * default branch, target is the value and argument is the MutableState it is written into.
 */
package app.ui;

import com.solrabex.data.BlockedUser;
import com.solrabex.data.ChatMessage;
import com.solrabex.data.ChatRequest;
import com.solrabex.data.ChatRoom;
import com.solrabex.data.GroupMember;
import com.solrabex.data.GroupSearchResult;
import com.solrabex.data.VoiceChatParticipant;
import com.solrabex.viewmodel.ChatViewModel;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.reflect.KClass;
import kotlinx.serialization.KSerializer;
import androidx.compose.runtime.MutableState;

public final class ChatEventAction implements Function0 {
    public final Object argument;
    public final int kind;
    public final Object target;

    public ChatEventAction(int i, Object obj, Object obj2) {
        this.kind = i;
        this.target = obj;
        this.argument = obj2;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Every branch except kind 5 returns Unit; kind 5 returns the new CacheEntry, so a caller
        // that needs a value must build this with kind 5.
        switch (this.kind) {
            case 0:
                ((Function1) this.target).invoke((ChatRoom) this.argument);
                return Unit.INSTANCE;
            // Only the request id reaches the view model, so argument must be a non-null
            // ChatRequest or the call throws before any rejection.
            case 1:
                ((ChatViewModel) this.target).rejectChatRequest(((ChatRequest) this.argument).getRequestId());
                return Unit.INSTANCE;
            case 2:
                // Unblocking needs both the user id and the room id, taken from the same
                // BlockedUser.
                BlockedUser blockedUser = (BlockedUser) this.argument;
                ((ChatViewModel) this.target).unblockUserById(blockedUser.getUserId(), blockedUser.getRoomId());
                return Unit.INSTANCE;
            case 3:
                List items = ChatFunctions.items;
                ((MutableState) this.argument).setValue((ChatMessage) this.target);
                return Unit.INSTANCE;
            case 4:
                List items2 = ChatFunctions.items;
                ((MutableState) this.argument).setValue((GroupSearchResult) this.target);
                return Unit.INSTANCE;
            // Calls the Function1 in target's field e with the KClass and wraps the returned
            // KSerializer in a new CacheEntry.
            case 5:
                return new CacheEntry((KSerializer) ((Function1) ((ClassValueCache) this.target).e).invoke((KClass) this.argument));
            case 6:
                int stableFlag = ChatTheme.stableFlag;
                ((MutableState) this.argument).setValue((GroupMember) this.target);
                return Unit.INSTANCE;
            // Any kind not matched above, including 7 and negative values, ends up here, and a
            // target that is not a VoiceChatParticipant fails with a ClassCastException.
            default:
                int noFlags = VoiceChatComposables.NoFlags;
                ((MutableState) this.argument).setValue((VoiceChatParticipant) this.target);
                return Unit.INSTANCE;
        }
    }
}
