package app.ui

typealias FocusProperties = androidx.compose.ui.focus.FocusProperties

/** Whether the node can take focus. */
fun FocusProperties.setFocusable(focusable: Boolean) {
    canFocus = focusable
}
