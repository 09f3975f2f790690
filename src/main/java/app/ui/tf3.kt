package app.ui

typealias tf3 = androidx.compose.ui.text.TextStyle
