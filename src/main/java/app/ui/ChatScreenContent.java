/*
 * Builds the chat screen body as a composable function of a Composer and change flags. Kind 0 gets
 * lists and callbacks; kind 1 gets a ChatViewModel, a subject string and several MutableStates.
 * The Object fields change type with the kind, and invoke casts them back. Both kinds emit a
 * LazyColumn whose content is a remembered ChatCardContent built from the same values, so all
 * items are built there.
 */
package app.ui;

import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.material3.CardColors;
import androidx.compose.ui.Modifier;
import com.solrabex.viewmodel.ChatViewModel;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

public final class ChatScreenContent implements Function2 {
    public final int kind;
    public final MutableState state;
    public final MutableState secondState;
    public final MutableState thirdState;
    public final Object entries;
    public final Object moreEntries;
    public final Object entryHandler;
    public final Object changeHandler;
    public final Object owner;
    public final Object subject;
    public final Object closeHandler;

    /**
     * Kind 1 layout: owner is the view model, subject a string, and entries, moreEntries,
     * entryHandler, changeHandler and closeHandler are all MutableStates.
     */
    public ChatScreenContent(ChatViewModel owner, String subject, MutableState state, MutableState secondState, MutableState thirdState, MutableState entries, MutableState moreEntries, MutableState entryHandler, MutableState changeHandler, MutableState closeHandler) {
        this.kind = 1;
        this.state = state;
        this.secondState = secondState;
        this.thirdState = thirdState;
        this.entries = entries;
        this.moreEntries = moreEntries;
        this.entryHandler = entryHandler;
        this.changeHandler = changeHandler;
        this.owner = owner;
        this.subject = subject;
        this.closeHandler = closeHandler;
    }

    /**
     * Kind 0 layout: entries and moreEntries are lists, entryHandler, changeHandler and owner are
     * one-argument callbacks, and subject and closeHandler are no-argument callbacks.
     */
    public ChatScreenContent(List entries, Function1 entryHandler, Function0 subject, Function0 closeHandler, List moreEntries, MutableState state, Function1 changeHandler, Function1 owner, MutableState secondState, MutableState thirdState) {
        this.kind = 0;
        this.entries = entries;
        this.entryHandler = entryHandler;
        this.subject = subject;
        this.closeHandler = closeHandler;
        this.moreEntries = moreEntries;
        this.state = state;
        this.changeHandler = changeHandler;
        this.owner = owner;
        this.secondState = secondState;
        this.thirdState = thirdState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Object subject = this.subject;
        Object owner = this.owner;
        Object changeHandler = this.changeHandler;
        Object entryHandler = this.entryHandler;
        Object moreEntries = this.moreEntries;
        Object entries = this.entries;
        Object closeHandler = this.closeHandler;
        EmptyModifier localModifier = EmptyModifier.instance;
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) obj;
                ComposerImpl composerImpl;
                // When the low two bits of the change flags equal 2 and the composer reports it is
                // skipping, the whole group is skipped and nothing is emitted again.
                if ((((Integer) obj2).intValue() & 3) == 2 && (composerImpl = (ComposerImpl) composer).getSkipping()) {
                    composerImpl.skipToGroupEnd();
                } else {
                    Sentinel marker = ComposerConstants.EMPTY;
                    // Padding comes from ChatFunctions.insets, read through the current composer,
                    // so kind 0 pads by that result rather than by a fixed theme value as kind 1
                    // does.
                    CardColors paddingValues = PaddingFactory.padding(ChatFunctions.insets(composer), composer, 0, 14);
                    // Both kinds build the column arrangement with ColumnSpacing.shape(16).
                    RoundedCornerShape arrangement = ColumnSpacing.shape(16);
                    Modifier modifier = androidx.compose.foundation.layout.c.h(androidx.compose.foundation.layout.c.d(localModifier, 1.0F), 0.0F, 560, 1);
                    MutableState secondState = this.secondState;
                    MutableState thirdState = this.thirdState;
                    List list = (List) entries;
                    Function1 onEntry = (Function1) entryHandler;
                    Function0 onSubject = (Function0) subject;
                    Function0 onClose = (Function0) closeHandler;
                    List list1 = (List) moreEntries;
                    MutableState state = this.state;
                    Function1 onChange = (Function1) changeHandler;
                    Function1 onOwner = (Function1) owner;
                    // The key -1802504340 keeps this kind's remembered content apart from kind
                    // 1's, which uses -937652867.
                    LazyLists.LazyColumn(modifier, arrangement, paddingValues, null, null,
                            UiComposables.rememberLambda(composer, -1802504340,
                                    new ChatCardContent(list, onEntry, onSubject, onClose, list1, state, onChange, onOwner, secondState, thirdState)),
                            composer, 196614, 24);
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer composer2 = (Composer) obj;
                ComposerImpl composerImpl2;
                if ((((Integer) obj2).intValue() & 3) == 2 && (composerImpl2 = (ComposerImpl) composer2).getSkipping()) {
                    composerImpl2.skipToGroupEnd();
                } else {
                    Sentinel marker = ComposerConstants.EMPTY;
                    // Kind 1 takes its padding from ChatTheme.base instead of from insets.
                    CardColors paddingValues = PaddingFactory.padding(ChatTheme.base, composer2, 6, 14);
                    RoundedCornerShape arrangement = ColumnSpacing.shape(16);
                    // Unlike kind 0, the modifier gets only the first layout call, without the
                    // extra call that takes 560.
                    Modifier modifier = androidx.compose.foundation.layout.c.d(localModifier, 1.0F);
                    MutableState state = this.state;
                    MutableState closeState = (MutableState) closeHandler;
                    MutableState secondState = this.secondState;
                    MutableState thirdState = this.thirdState;
                    MutableState entriesState = (MutableState) entries;
                    MutableState moreEntriesState = (MutableState) moreEntries;
                    MutableState entryState = (MutableState) entryHandler;
                    MutableState changeState = (MutableState) changeHandler;
                    ChatViewModel model = (ChatViewModel) owner;
                    String s = (String) subject;
                    LazyLists.LazyColumn(modifier, arrangement, paddingValues, null, null,
                            UiComposables.rememberLambda(composer2, -937652867,
                                    new ChatCardContent(model, s, state, secondState, thirdState, entriesState, moreEntriesState, entryState, changeState, closeState)),
                            composer2, 196614, 24);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
