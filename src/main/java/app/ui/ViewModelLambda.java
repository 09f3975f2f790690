/*
 * Acts as a two-argument composable lambda. By kind it renders music content, restarts the music
 * screen, or renders chat content with the held view model, which it casts to the type that kind
 * expects. A view model of the wrong type for the kind fails with ClassCastException.
 */
package app.ui;

import com.solrabex.music.MusicViewModel;
import com.solrabex.music.ui.MusicScreenKt;
import com.solrabex.viewmodel.ChatViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;

public final class ViewModelLambda implements Function2 {
    public final int kind;
    public final ViewModelHolder viewModel;
    public final int changedBits;

    public ViewModelLambda(ViewModelHolder viewModel, int changedBits, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
        this.changedBits = changedBits;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObject, Object changedObject) {
        int kind = this.kind;
        Composer composer = (Composer) composerObject;
        Integer changed = (Integer) changedObject;
        switch (kind) {
            case 0:
                changed.intValue();
                // ORing with 1 sets the lowest bit before updateChangedFlags: changedBits of 4
                // becomes 5.
                int bits = ComposeUtils.updateChangedFlags(changedBits | 1);
                ChatFunctions.MusicContent((MusicViewModel) viewModel, composer, bits);
                return Unit.INSTANCE;
            case 1:
                int bits2 = changed.intValue();
                int bits3 = changedBits;
                // Kind 1 passes the stored changedBits and the caller's changed value as separate
                // arguments and returns what musicScreenRestart returns instead of Unit.
                return MusicScreenKt.musicScreenRestart((MusicViewModel) viewModel, bits3, composer, bits2);
            default:
                changed.intValue();
                int bits4 = ComposeUtils.updateChangedFlags(changedBits | 1);
                ChatFunctions.ChatContent((ChatViewModel) viewModel, composer, bits4);
                return Unit.INSTANCE;
        }
    }
}
