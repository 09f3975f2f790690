package app.ui

typealias HorizontalAlignment = androidx.compose.ui.Alignment.Horizontal
