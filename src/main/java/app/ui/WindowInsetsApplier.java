/*
 * Converts incoming platform window insets to WindowInsetsCompat, hands them to the callback and
 * returns the callback's result as platform insets, remembering the last value seen.
 */
package app.ui;

import android.os.Build;
import android.view.View;
import android.view.WindowInsets;
import androidx.core.view.WindowInsetsCompat;

import java.lang.reflect.Field;

public final class WindowInsetsApplier implements View.OnApplyWindowInsetsListener {
    public final InsetsCallback callback;
    public WindowInsetsCompat lastInsets;
    public final View view;

    /**
     * lastInsets starts null, so the first call never counts as a repeat.
     */
    public WindowInsetsApplier(View view, InsetsCallback insetsListenerCallback) {
        this.view = view;
        this.callback = insetsListenerCallback;
        this.lastInsets = null;
    }

    @Override // android.view.View.OnApplyWindowInsetsListener
    public WindowInsets onApplyWindowInsets(View v, WindowInsets insets) {
        int sdkInt = Build.VERSION.SDK_INT;
        WindowInsetsCompat compat = WindowInsetsCompat.toWindowInsetsCompat(insets, v);
        // Below API 30 the insets are first dispatched to the stored view; a value equal to the
        // last one still runs the callback but skips updating lastInsets and the later re-request.
        if (sdkInt < 30) {
            InsetsHelper.dispatchInsets(insets, this.view);
            if (compat.equals(this.lastInsets)) {
                return this.callback.onApplyWindowInsets(v, compat).toWindowInsets();
            }
        }
        // Stored before the callback runs, so an equal value on the next call below API 30 takes
        // the short path.
        this.lastInsets = compat;
        WindowInsetsCompat compat3 = this.callback.onApplyWindowInsets(v, compat);
        if (sdkInt >= 30) {
            return compat3.toWindowInsets();
        }
        Field field = ViewFieldCache.cachedField;
        // Below API 30 a new value also goes through ViewInsetsHelper.requestApplyInsets for the
        // view before the result is returned.
        ViewInsetsHelper.requestApplyInsets(v);
        return compat3.toWindowInsets();
    }
}
