/*
 * One-shot listener: on a view's first attach it unregisters itself and calls ViewHelper.refresh
 * on that view. Detaching does nothing.
 */
package app.ui;

import android.view.View;

import java.lang.reflect.Field;

public final class ViewAttachListener implements View.OnAttachStateChangeListener {
    @Override // android.view.View.OnAttachStateChangeListener
    public final void onViewAttachedToWindow(View view) {
        // It unregisters before refreshing, so later reattaches do not trigger it again.
        view.removeOnAttachStateChangeListener(this);
        Field field = ViewFieldCache.reflectedField;
        ViewHelper.refresh(view);
    }

    @Override // android.view.View.OnAttachStateChangeListener
    public final void onViewDetachedFromWindow(View view) {
    }
}
