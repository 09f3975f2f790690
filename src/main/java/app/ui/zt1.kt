package app.ui

typealias zt1 = androidx.compose.ui.Modifier
