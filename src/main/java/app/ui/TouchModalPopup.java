/*
 * Shows a popup window that passes show and dismiss events on to an optional listener. At class
 * initialization on API level 28 and below it looks up PopupWindow's declared
 * setTouchModal(boolean) by reflection. On later levels, or when the method is not found,
 * setTouchModalMethod stays null, so code using it must check for null first.
 */
package app.ui;

import android.content.Context;
import android.os.Build;
import android.widget.PopupWindow;

import java.lang.reflect.Method;

public final class TouchModalPopup extends PopupWindowBase implements PopupEventListener {
    public static final Method setTouchModalMethod;
    public PopupListener listener;

    static {
        Method method = null;
        try {
            if (Build.VERSION.SDK_INT <= 28) {
                Class<?>[] argsClasses = {Boolean.TYPE};
                method = PopupWindow.class.getDeclaredMethod("setTouchModal", argsClasses);
            }
        } catch (NoSuchMethodException e) {
            // the method stays null when it is missing
        }
        setTouchModalMethod = method;
    }

    @Override // app.ui.PopupEventListener
    public final void onShowPopup(PopupEvent popupEvent, PopupState popupState) {
        PopupListener popupListener = this.listener;
        // With no listener set, the event is dropped without error.
        if (popupListener != null) {
            popupListener.onShowPopup(popupEvent, popupState);
        }
    }

    @Override // app.ui.PopupEventListener
    public final void onDismissPopup(PopupEvent popupEvent, PopupState popupState) {
        PopupListener popupListener = this.listener;
        if (popupListener != null) {
            popupListener.onDismissPopup(popupEvent, popupState);
        }
    }

    public TouchModalPopup(Context context, int i) {
        super(context, i);
    }
}
