package app.ui

typealias et0 = androidx.compose.ui.text.font.FontStyle
