package app.ui

import androidx.compose.ui.semantics.AccessibilityAction

/** An accessibility action with an optional label. */
fun <T : Function<Boolean>> LabeledAction(label: String?, action: T?): AccessibilityAction<T> =
    AccessibilityAction(label, action)
