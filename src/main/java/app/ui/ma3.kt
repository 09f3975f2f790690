package app.ui

typealias ma3 = androidx.compose.ui.text.font.FontFamily
