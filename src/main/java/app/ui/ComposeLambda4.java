/*
 * Re-invokes one of four chat or voice-chat composables with a Composer and stored change flags,
 * so the same call can be run again by Compose. Kind 0 draws a chat request card, kind 1 message
 * actions, kind 2 a selectable list, and any other kind the voice chat screen. The target, extra,
 * handler and action fields change meaning with the kind, and invoke casts each back to the type
 * its composable needs.
 */
package app.ui;

import com.solrabex.data.ChatMessage;
import com.solrabex.data.ChatRequest;
import com.solrabex.viewmodel.GroupVoiceChatViewModel;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;

public final class ComposeLambda4 implements Function2 {
    public final int kind;
    public final int changed;
    public final Object target;
    public final Object extra;
    public final Object handler;
    public final Function0 action;

    /**
     * Kind 0: action holds onAccept, extra onReject and handler onDismiss.
     */
    public ComposeLambda4(ChatRequest chatRequest, Function0<Unit> onAccept, Function0<Unit> onReject, Function0<Unit> onDismiss, int changed) {
        this.kind = 0;
        this.target = chatRequest;
        this.action = onAccept;
        this.extra = onReject;
        this.handler = onDismiss;
        this.changed = changed;
    }

    /**
     * Kind 1: extra is the text, handler the message callback, and action onDismiss.
     */
    public ComposeLambda4(ChatMessage chatMessage, String text, Function0<Unit> onDismiss, Function1<? super ChatMessage, Unit> onAction, int changed) {
        this.kind = 1;
        this.target = chatMessage;
        this.extra = text;
        this.handler = onAction;
        this.action = onDismiss;
        this.changed = changed;
    }

    /**
     * Kind 2: extra is the selection callback, handler the two-argument action, and action
     * onDismiss.
     */
    public ComposeLambda4(List list, Function1 onSelect, Function2 onAction, Function0 onDismiss, int changed) {
        this.kind = 2;
        this.target = list;
        this.extra = onSelect;
        this.handler = onAction;
        this.action = onDismiss;
        this.changed = changed;
    }

    /**
     * Kind 3: handler holds the view model, action onBack and extra onLeave.
     */
    public ComposeLambda4(String roomId, GroupVoiceChatViewModel groupVoiceChatViewModel, Function0 onBack, Function0 onLeave, int changed) {
        this.kind = 3;
        this.target = roomId;
        this.handler = groupVoiceChatViewModel;
        this.action = onBack;
        this.extra = onLeave;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // The flags passed on are always derived from the stored changed value with its
                // lowest bit set, for example 6 becomes 7, rather than from the incoming int.
                int dirty = ComposeUtils.changedFlags(this.changed | 1);
                UiComposables.ChatRequestCard((ChatRequest) this.target, this.action, (Function0) this.extra, (Function0) this.handler, composer, dirty);
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                int dirty2 = ComposeUtils.changedFlags(this.changed | 1);
                Function0<Unit> function0 = this.action;
                Function1 function1 = (Function1) this.handler;
                ChatFunctions.MessageActions((ChatMessage) this.target, (String) this.extra, function0, function1, composer2, dirty2);
                return Unit.INSTANCE;
            case 2:
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).intValue();
                int dirty3 = ComposeUtils.changedFlags(this.changed | 1);
                ChatFunctions.SelectableList((List) this.target, (Function1) this.extra, (Function2) this.handler, this.action, composer3, dirty3);
                return Unit.INSTANCE;
            default:
                Composer composer4 = (Composer) obj;
                ((Integer) obj2).intValue();
                int dirty4 = ComposeUtils.changedFlags(this.changed | 1);
                // Every kind other than 0, 1 or 2 lands here, so a stray kind value shows the
                // voice chat screen.
                VoiceChatComposables.VoiceChatScreen((String) this.target, (GroupVoiceChatViewModel) this.handler, this.action, (Function0) this.extra, composer4, dirty4);
                return Unit.INSTANCE;
        }
    }
}
