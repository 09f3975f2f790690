/*
 * Holds an optional text label paired with an optional function-typed action.
 */
package app.ui

data class AccessibilityAction<T : Function<*>>(
    val label: String?,
    val action: T?
)
