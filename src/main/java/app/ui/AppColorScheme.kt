package app.ui

typealias AppColorScheme = androidx.compose.material3.ColorScheme
