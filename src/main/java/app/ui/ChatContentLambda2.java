/*
 * Renders a card with a rounded shape built from 16 whose body is a GroupCardContent lambda, in
 * one of two modes fixed at construction. The group-search constructor sets caseIndex to 0 and the
 * view-model constructor sets it to 1. invoke switches on caseIndex to pick the card colors and
 * the GroupCardContent constructor to call. Both modes share the five value fields but store
 * different types in them, so invoke's casts hold only when the branch matches the constructor
 * that filled the fields.
 */
package app.ui;

import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.material3.CardColors;
import androidx.compose.ui.Modifier;
import com.solrabex.data.GroupSearchResult;
import com.solrabex.viewmodel.ChatViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

public final class ChatContentLambda2 implements Function2 {
    /**
     * Either 0 or 1; selects the invoke branch and so fixes the runtime types held by the Object
     * fields below.
     */
    public final int caseIndex;
    /**
     * Holds a Function1 in mode 0 and a MutableState in mode 1. onDismiss likewise holds a
     * Function0 or a MutableState, and onSelect holds a Function1 or a String.
     */
    public final Object onAction;
    public final Object onDismiss;
    public final Object onSelect;
    public final Object subject;
    public final MutableState state;

    /**
     * Mode 0 holds a group search result and its three callbacks; invoke builds this card's colors
     * from a surface color read through the current composer.
     */
    public ChatContentLambda2(GroupSearchResult subject, Function1 onSelect, Function0 onDismiss, Function1 onAction, MutableState state) {
        this.caseIndex = 0;
        this.subject = subject;
        this.onSelect = onSelect;
        this.onDismiss = onDismiss;
        this.onAction = onAction;
        this.state = state;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Object action = this.onAction;
        Object select = this.onSelect;
        Object subjectValue = this.subject;
        Object dismiss = this.onDismiss;
        EmptyModifier modifier = EmptyModifier.instance;
        switch (this.caseIndex) {
            case 0: {
                Composer composer = (Composer) composerArg;
                ComposerImpl composerImpl;
                // Compose skip check: when the low two bits of the changed flags equal 2 and the
                // composer reports skipping, the group is skipped and nothing is emitted again.
                if ((((Integer) changedArg).intValue() & 3) == 2 && (composerImpl = (ComposerImpl) composer).getSkipping()) {
                    composerImpl.skipToGroupEnd();
                } else {
                    TraceMarker marker = CompositionTracing.marker;
                    CardColors colors = PaddingFactory.surfaceColors(ChatFunctions.surfaceColor(composer), composer, 0, 14);
                    RoundedCornerShape shape = ShapeFactory.rounded(16);
                    Modifier fillWidth = androidx.compose.foundation.layout.c.d(modifier, 1.0F);
                    // The content lambda is registered with a fixed key and captures the mode-0
                    // fields in the order subject, select, dismiss, action, state.
                    CardLayout.card(fillWidth, shape, colors, null, null, ComposableLambdaFactory.restartableLambda(composer, 943549357, new GroupCardContent((GroupSearchResult) subjectValue, (Function1) select, (Function0) dismiss, (Function1) action, this.state)), composer, 196614, 24);
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) composerArg;
                ComposerImpl composerImpl;
                if ((((Integer) changedArg).intValue() & 3) == 2 && (composerImpl = (ComposerImpl) composer).getSkipping()) {
                    composerImpl.skipToGroupEnd();
                } else {
                    TraceMarker marker = CompositionTracing.marker;
                    // Mode 1 takes its colors from the fixed ChatTheme.cardColor instead of a
                    // composer-derived color, and passes 6 rather than 0 as the third argument.
                    CardColors colors = PaddingFactory.surfaceColors(ChatTheme.cardColor, composer, 6, 14);
                    RoundedCornerShape shape = ShapeFactory.rounded(16);
                    Modifier fillWidth = androidx.compose.foundation.layout.c.d(modifier, 1.0F);
                    CardLayout.card(fillWidth, shape, colors, null, null, ComposableLambdaFactory.restartableLambda(composer, -1007300741, new GroupCardContent((ChatViewModel) subjectValue, (String) select, this.state, (MutableState) action, (MutableState) dismiss)), composer, 196614, 24);
                }
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * In mode 1, onSelect carries a String while onAction and onDismiss carry MutableState values;
     * invoke passes them to GroupCardContent after the shared state.
     */
    public ChatContentLambda2(ChatViewModel subject, String onSelect, MutableState state, MutableState onAction, MutableState onDismiss) {
        this.caseIndex = 1;
        this.subject = subject;
        this.onSelect = onSelect;
        this.state = state;
        this.onAction = onAction;
        this.onDismiss = onDismiss;
    }
}
