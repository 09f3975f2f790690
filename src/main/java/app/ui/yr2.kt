package app.ui

/** The registry that saves the state of the views that an AndroidView holds. */
typealias yr2 = androidx.compose.runtime.saveable.SaveableStateRegistry
