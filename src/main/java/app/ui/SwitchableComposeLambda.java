/*
 * One recomposition lambda shared by three composables that each take a MainViewModel, a callback,
 * a Composer and flags: variant 0 calls Shape.render, 1 calls SectionContent.render, and every
 * other value calls Coder.content.
 */
package app.ui;

import com.solrabex.viewmodel.MainViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;

public final class SwitchableComposeLambda implements Function2 {
    public final MainViewModel viewModel;
    public final Function0 callback;

    public SwitchableComposeLambda(MainViewModel viewModel, Function0 callback, int changed, int variant) {
        this.variant = variant;
        this.viewModel = viewModel;
        this.callback = callback;
        this.changed = changed;
    }
    public final int changed;
    public final int variant;

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int variant = this.variant;
        Composer composer = (Composer) obj;
        Integer num = (Integer) obj2;
        switch (variant) {
            case 0:
                // Only dereferences the Integer argument, so a null value throws before rendering;
                // its number is unused.
                num.getClass();
                // Each branch sets the lowest bit of the captured changed flags and passes the
                // result through ComposeUtils.updateChangedFlags before rendering.
                int flags = ComposeUtils.updateChangedFlags(this.changed | 1);
                Shape.render(this.viewModel, this.callback, composer, flags);
                return Unit.INSTANCE;
            case 1:
                num.intValue();
                int flags2 = ComposeUtils.updateChangedFlags(this.changed | 1);
                SectionContent.render(this.viewModel, this.callback, composer, flags2);
                return Unit.INSTANCE;
            default:
                num.getClass();
                int flags3 = ComposeUtils.updateChangedFlags(this.changed | 1);
                Coder.content(this.viewModel, this.callback, composer, flags3);
                return Unit.INSTANCE;
        }
    }
}
