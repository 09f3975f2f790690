/*
 * Declares the same two popup callbacks as PopupEventListener, as a separate type.
 */
package app.ui

interface PopupListener {
    fun onShowPopup(popupEvent: PopupEvent, popupState: PopupState)
    fun onDismissPopup(popupEvent: PopupEvent, popupState: PopupState)
}
