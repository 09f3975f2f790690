/*
 * Recomposition lambda that calls LayoutMath.screenContent again with the arguments captured at
 * construction, using the Composer passed in.
 */
package app.ui;

import com.solrabex.viewmodel.MainViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;

public final class MainScreenContentLambda implements Function2 {
    public final String text;
    public final MainViewModel viewModel;
    public final Function0 callback;
    public final boolean flag;

    public MainScreenContentLambda(String text, MainViewModel viewModel, Function0 callback, boolean flag, String extraText, int changed) {
        this.text = text;
        this.viewModel = viewModel;
        this.callback = callback;
        this.flag = flag;
        this.extraText = extraText;
        this.changed = changed;
    }
    public final String extraText;
    public final int changed;

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The lowest bit is set on the captured changed flags and ComposeUtils.updateChangedFlags
        // turns the result into the flags passed on; the Integer argument is only dereferenced, so
        // a null throws, and is otherwise ignored.
        int flags = ComposeUtils.updateChangedFlags(this.changed | 1);
        boolean flag = this.flag;
        String extraText = this.extraText;
        LayoutMath.screenContent(this.text, this.viewModel, this.callback, flag, extraText, composer, flags);
        return Unit.INSTANCE;
    }
}
