/*
 * Receives show and dismiss callbacks, each with a popup's event and state.
 */
package app.ui

interface PopupEventListener {
    fun onShowPopup(popupEvent: PopupEvent, popupState: PopupState)
    fun onDismissPopup(popupEvent: PopupEvent, popupState: PopupState)
}
