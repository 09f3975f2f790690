/*
 * Declares the operations a popup presenter offers: init with a context and event, open nested
 * popups, expand or collapse state, close, update and set a callback.
 */
package app.ui;

import android.content.Context;

public interface ContentInteractionListener {
    boolean openNested(NestedPopup nested);

    void setCallback(PresenterCallback callback);

    void close(PopupEvent popupEvent, boolean flag);

    void init(Context context, PopupEvent popupEvent);

    boolean flagItems();

    boolean collapse(PopupState popupState);

    boolean expand(PopupState popupState);

    void update();
}
