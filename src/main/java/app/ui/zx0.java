/*
 * Supplies the content of a Compose composable group for one group member's card. The Compose
 * runtime calls invoke with a composer and an integer of changed flags. It then either skips the
 * group or emits a ry3.F call whose content is a new MemberCardContent built from the captured
 * fields. Every captured value is fixed at construction and passed on unchanged, so the card
 * always gets exactly the member, messages, view model, query and action states given to the
 * constructor.
 */
package app.ui;

import com.solrabex.data.GroupMember;
import com.solrabex.viewmodel.ChatViewModel;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.MutableState;

public final class zx0 implements Function2 {
    public final boolean isHost;
    public final GroupMember member;
    public final List messages;
    public final MutableState onBlock;
    public final MutableState onClose;
    public final MutableState onDemote;
    public final MutableState onKick;
    public final MutableState onMute;
    public final MutableState onPin;
    public final MutableState onPromote;
    public final MutableState onReport;
    public final MutableState onShare;
    public final String searchQuery;
    public final ChatViewModel viewModel;

    /**
     * Callers pass arguments by position. The nine callbacks share type MutableState, so swapping two still
     * compiles but wires the wrong action.
     */
    public zx0(boolean isHost, GroupMember member, List messages, ChatViewModel viewModel, String searchQuery, MutableState onMute, MutableState onKick, MutableState onPromote, MutableState onDemote, MutableState onBlock, MutableState onReport, MutableState onShare, MutableState onPin, MutableState onClose) {
        this.isHost = isHost;
        this.member = member;
        this.messages = messages;
        this.viewModel = viewModel;
        this.searchQuery = searchQuery;
        this.onMute = onMute;
        this.onKick = onKick;
        this.onPromote = onPromote;
        this.onDemote = onDemote;
        this.onBlock = onBlock;
        this.onReport = onReport;
        this.onShare = onShare;
        this.onPin = onPin;
        this.onClose = onClose;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        // composerArg must be a Composer and changedArg an Integer, or the casts throw
        // ClassCastException; the composer is also cast to ComposerImpl below.
        Composer composer = (Composer) composerArg;
        // The group is skipped only when the low two bits of the flags equal 2 and the composer
        // reports skipping. For example, flags 6 (binary 110) give 2, so skipping is allowed,
        // while flags 7 give 3 and always lead to emitting the content.
        if ((((Integer) changedArg).intValue() & 3) == 2 && ((ComposerImpl) composer).getSkipping()) {
            ((ComposerImpl) composer).skipToGroupEnd();
        } else {
            TraceMarker compositionLocal = CompositionTracing.marker;
            // Each run that is not skipped builds a new MemberCardContent from the current field
            // values, passing the fourteen arguments in the same order as this class's
            // constructor.
            ry3.F(androidx.compose.foundation.layout.c.d(wt1.b, 1.0F), sq2.a(16), qy3.p(my0.b, composer, 6, 14), null, null, yp3.m(composer, 1373992764, new MemberCardContent(this.isHost, this.member, this.messages, this.viewModel, this.searchQuery, this.onMute, this.onKick, this.onPromote, this.onDemote, this.onBlock, this.onReport, this.onShare, this.onPin, this.onClose)), composer, 196614, 24);
        }
        return Unit.INSTANCE;
    }
}
