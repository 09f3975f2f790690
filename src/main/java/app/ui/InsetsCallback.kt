package app.ui

/** Gets a view's window insets and returns the insets that are left (androidx.core's OnApplyWindowInsetsListener). */
interface InsetsCallback : androidx.core.view.OnApplyWindowInsetsListener
