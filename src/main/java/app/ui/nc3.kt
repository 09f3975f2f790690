package app.ui

typealias nc3 = androidx.compose.ui.text.style.TextDecoration
