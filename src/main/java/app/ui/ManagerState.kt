package app.ui

typealias ManagerState = androidx.compose.runtime.Recomposer.State
