package app.ui

// A state cell that the screens observe: Compose's MutableState.
typealias ObservableState<T> = androidx.compose.runtime.MutableState<T>
