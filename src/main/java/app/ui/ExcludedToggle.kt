package app.ui

/** A modifier element that a check for plain elements leaves out. */
interface ExcludedToggle : androidx.compose.ui.Modifier.Element
